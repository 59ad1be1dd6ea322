/*
 * Wraps a player and the EntityDamageEvent that hit them, so other listeners can react before that
 * damage is cancelled. The cancelled flag starts false and only setCancelled changes it.
 */
package org.lorlevio.keepmylife.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Called before a protected player's damage is cancelled; cancelling it lets the damage through.
 */
public class onKeepPlayerLife extends Event implements Cancellable {
    /**
     * Every instance shares this list. Bukkit finds an event class's listeners through the static
     * getHandlerList, which returns this same list.
     */
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final EntityDamageEvent damageEvent;
    private boolean cancelled;

    public onKeepPlayerLife(Player player, EntityDamageEvent damageEvent){
        this.player = player;
        this.damageEvent = damageEvent;
    }

    public Player getPlayer(){
        return player;
    }

    public EntityDamageEvent getDamageEvent(){
        return damageEvent;
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public void setCancelled(boolean cancel){
        cancelled = cancel;
    }

    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
