/*
 * Carries the player, Spout slot and item stack of a slot reset through Bukkit's event system.
 * Both the instance and the static accessor return the same static handler list, as Bukkit expects
 * of custom events.
 */
package net.solsavan.CodeBlocks.gui.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.gui.Slot;

public class SlotResetEvent extends Event {
    /**
     * Shared by every instance, so listeners register once for the whole event type.
     */
    private static final HandlerList handlers = new HandlerList();
    private Player player;
    private Slot slot;
    private ItemStack itemStack;

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public SlotResetEvent(Player player, Slot slot, ItemStack itemStack) {
        this.player = player;
        this.slot = slot;
        this.itemStack = itemStack;
    }

    public Player getPlayer() {
        return player;
    }

    public Slot getSlot() {
        return slot;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
