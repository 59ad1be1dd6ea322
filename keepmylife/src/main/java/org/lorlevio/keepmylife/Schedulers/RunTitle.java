/*
 * Shows one title and subtitle to a world's players after a delay, on the server's main thread.
 */
package org.lorlevio.keepmylife.Schedulers;

import org.lorlevio.keepmylife.KeepMyLife;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class RunTitle {
    /**
     * Sends the title to each player in the world after delay ticks.
     */
    public void send(final String title, final String subtitle, final World world, int delay){
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(KeepMyLife.plugin, new Runnable() {
            public void run() {
                for(Player p : world.getPlayers()){
                    // This two-argument sendTitle leaves fade and stay times to the client's
                    // default timings.
                    p.sendTitle(title, subtitle);
                }
            }
        }, delay);
    }
}
