/*
 * Sends chat text to one world's players, to every online player, or to the console. sendGlobal
 * and sendSender put the messages file's "prefix" entry in front; the other methods send the text
 * unchanged.
 */
package org.lorlevio.keepmylife.Util;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Strings {
    private static String prefix(){
        return Configuration.message.getString("prefix");
    }

    public static void sendGlobal(String msg, World world){
        for(Player p : world.getPlayers()){
            p.sendMessage(prefix() + msg);
        }
    }

    public static void sendSender(String msg){
        sendSenderNoPrefix(prefix() + msg);
    }

    public static void sendAllPlayersNoPrefix(String msg){
        for(Player p : Bukkit.getServer().getOnlinePlayers()){
            p.sendMessage(msg);
        }
    }

    public static void sendSenderNoPrefix(String msg){
        Bukkit.getServer().getConsoleSender().sendMessage(msg);
    }
}
