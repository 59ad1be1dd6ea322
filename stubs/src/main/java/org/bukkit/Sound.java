// Stand-in for the Bukkit server API (not served here).
package org.bukkit;

public enum Sound {
    FIREWORK_TWINKLE, ENTITY_FIREWORK_TWINKLE, ENDERDRAGON_GROWL, ENTITY_ENDERDRAGON_AMBIENT
}
