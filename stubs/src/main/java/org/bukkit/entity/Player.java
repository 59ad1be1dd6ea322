// Stand-in for the Bukkit server API (not served here).
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    boolean isOp();

    boolean hasPermission(String name);

    void sendTitle(String title, String subtitle);

    Spigot spigot();

    class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components){
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
