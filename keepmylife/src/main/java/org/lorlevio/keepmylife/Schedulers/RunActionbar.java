/*
 * Sends one action-bar text to a world's players later, on the server's main thread.
 */
package org.lorlevio.keepmylife.Schedulers;

import org.lorlevio.keepmylife.KeepMyLife;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class RunActionbar {
    /**
     * Sends the text to each player's action bar in the world after delay ticks.
     */
    public void send(final String text, final World world, int delay){
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(KeepMyLife.plugin, new Runnable() {
            public void run() {
                // The player list is read when the task runs, not when it is scheduled, so only
                // players present at that tick get the text. A delay of 20 is about one second.
                for(Player p : world.getPlayers()){
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(text));
                }
            }
        }, delay);
    }
}
