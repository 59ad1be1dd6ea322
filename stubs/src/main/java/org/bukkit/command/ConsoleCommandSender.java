// Stand-in for the Bukkit server API (not served here).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
