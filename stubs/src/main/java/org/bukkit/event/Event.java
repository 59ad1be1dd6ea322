// Stand-in for the Bukkit server API (not served here).
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
