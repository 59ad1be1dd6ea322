// Stand-in for the Bukkit server API (not served here).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface World {
    String getName();

    long getTime();

    void setTime(long time);

    List<Player> getPlayers();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
