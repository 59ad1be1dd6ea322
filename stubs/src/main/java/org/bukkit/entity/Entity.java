// Stand-in for the Bukkit server API (not served here).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    EntityType getType();

    World getWorld();

    Location getLocation();
}
