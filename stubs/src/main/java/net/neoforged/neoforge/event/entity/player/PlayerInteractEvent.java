// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionResult;

public abstract class PlayerInteractEvent extends net.neoforged.bus.api.Event {
    public static class RightClickBlock extends PlayerInteractEvent implements net.neoforged.bus.api.ICancellableEvent {
        /**
         * Discards the result, unlike NeoForge, which stores it for canceled clicks.
         */
        public void setCancellationResult(InteractionResult result) {}
    }
}
