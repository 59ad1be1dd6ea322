// Stand-in for the Bukkit server API (not served here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Entity entity;
    private boolean cancelled;

    /**
     * Takes only the entity; Bukkit's constructor also needs a damage cause and amount.
     */
    public EntityDamageEvent(Entity damagee){
        entity = damagee;
    }

    public Entity getEntity(){
        return entity;
    }

    public EntityType getEntityType(){
        return entity.getType();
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
}
