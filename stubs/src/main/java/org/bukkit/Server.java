// Stand-in for the Bukkit server API (not served here).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only a few of Bukkit's Server methods.
 */
public interface Server {
    World getWorld(String name);

    Collection<? extends Player> getOnlinePlayers();

    ConsoleCommandSender getConsoleSender();

    String getBukkitVersion();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
