/*
 * Cancels damage to players in two cases. The first is when keep_life is enabled, the player's
 * world is named in keep_life.world_whitelist, and the player has the configured permission or is
 * op. The second is when keep_life_dayNight is enabled and the world is in listWorldsKeep, which
 * TimeKeepLife fills. Before cancelling, the listener fires onKeepPlayerLife, so any listener that
 * cancels that event lets the damage through.
 */
package org.lorlevio.keepmylife.Listeners;

import java.util.ArrayList;
import java.util.List;

import org.lorlevio.keepmylife.Events.onKeepPlayerLife;
import org.lorlevio.keepmylife.Util.Configuration;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamage implements Listener {
    /**
     * Worlds currently protected by the day/night rule. TimeKeepLife rewrites a world's entry on
     * each day/night switch, and this listener only reads the list.
     */
    public static List<World> listWorldsKeep = new ArrayList<>();
    private boolean isPlayerInSpecialWorld(Player p){
        Boolean inWorld = false;
        for(String w : Configuration.config.getStringList("keep_life.world_whitelist")){
            // A name with no loaded world makes getWorld return null, which never equals a world.
            // The loop keeps scanning after a match.
            if(p.getWorld().equals(Bukkit.getServer().getWorld(w))){
                inWorld = true;
            }
        }
        return inWorld;
    }
    /**
     * LOWEST runs first, so other listeners see the damage cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDamage(EntityDamageEvent e){
        if(e.getEntityType().equals(EntityType.PLAYER)) {
            Player p = (Player) e.getEntity();
            if(Configuration.config.getBoolean("keep_life.enable")){
                if(isPlayerInSpecialWorld(p)){
                    if(p.hasPermission(Configuration.config.getString("keep_life.permission")) || p.isOp()){
                        onKeepPlayerLife ev = new onKeepPlayerLife(p, e);
                        Bukkit.getPluginManager().callEvent(ev);
                        // If a listener cancelled onKeepPlayerLife, the damage event is left as it
                        // was.
                        if(!ev.isCancelled()){
                            e.setCancelled(true);
                        }
                    }
                    // A whitelisted world never reaches the day/night check, even when the player
                    // lacks the permission and takes the damage.
                    return;
                }
            }
            if(Configuration.config.getBoolean("keep_life_dayNight.enable")){
                if(listWorldsKeep.contains(p.getWorld())){
                    onKeepPlayerLife ev = new onKeepPlayerLife(p, e);
                    Bukkit.getPluginManager().callEvent(ev);
                    if(!ev.isCancelled()){
                        e.setCancelled(true);
                    }
                }
            }
        }
    }
}
