// Stand-in for the Bukkit server API (not served here).
package org.bukkit.event;

public interface Listener {
}
