/*
 * Queues a one-shot task on the server's main thread that, after a delay, sends each configured
 * welcome line without a prefix: to all players when the flag is set, and in every case through
 * the sender path. The constructors only choose the flag, delay and lines, and start does the
 * scheduling.
 */
package org.lorlevio.keepmylife.Schedulers;

import org.lorlevio.keepmylife.KeepMyLife;
import org.lorlevio.keepmylife.Options;
import org.lorlevio.keepmylife.Util.Strings;
import org.bukkit.Bukkit;

public class WelcomeMessages {
    private Boolean sendAllPlayers = true;
    /**
     * Takes whatever array Options.listWelcomeMessages holds when the object is built, unless the
     * third constructor replaces it.
     */
    private String[] customMessages = Options.listWelcomeMessages;
    /**
     * Delay in server ticks; the default 20 is passed on as 20L.
     */
    private float customTimeOut = 20;

    public WelcomeMessages(){}
    public WelcomeMessages(Boolean sendAllPlayers){
        this.sendAllPlayers = sendAllPlayers;
    }
    public WelcomeMessages(Boolean sendAllPlayers, float customTimeOut){
        this.sendAllPlayers = sendAllPlayers;
        this.customTimeOut = customTimeOut;
    }
    public WelcomeMessages(Boolean sendAllPlayers, float customTimeOut, String[] customMessages){
        this.sendAllPlayers = sendAllPlayers;
        this.customTimeOut = customTimeOut;
        this.customMessages = customMessages;
    }

    public void start(){
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(KeepMyLife.plugin, new Runnable() {
            public void run() {
                if (sendAllPlayers) {
                    for (String s : customMessages) {
                        Strings.sendAllPlayersNoPrefix(s);
                    }
                }
                for (String s : customMessages) {
                    Strings.sendSenderNoPrefix(s);
                }
            }
        }, (long) customTimeOut);
    }
}
