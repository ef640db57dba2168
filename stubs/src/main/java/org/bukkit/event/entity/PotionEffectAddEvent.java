// Stand-in for the 1.8 server fork's org.bukkit.event.entity.PotionEffectAddEvent, fired before
// every potion effect is added to an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.potion.PotionEffect;

public class PotionEffectAddEvent extends Event implements Cancellable {
    private final LivingEntity entity;
    private final PotionEffect effect;
    private boolean cancelled;

    public PotionEffectAddEvent(LivingEntity entity, PotionEffect effect) {
        this.entity = entity;
        this.effect = effect;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public PotionEffect getEffect() {
        return effect;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
