/*
 * Carries the spot where the VM's program counter marker stood. The VM never removes the marker
 * itself; it only fires this event. Both handler getters return one static list, as Bukkit's event
 * registration expects.
 */
package net.solsavan.CodeBlocks.workspace;

import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Bukkit event that removes the program counter block at the location. */
public class ClearPCEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Location location;

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public ClearPCEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
