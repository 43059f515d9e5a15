package net.solsavan.CodeBlocks.workspace;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Bukkit event that runs the next code block of the named player's program. */
public class VirtualMachineTickEvent extends Event {
    /**
     * Bukkit requires the static getHandlerList to return the same list as getHandlers for
     * listeners to receive this event.
     */
    private static final HandlerList handlers = new HandlerList();
    private String playerName;

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public VirtualMachineTickEvent(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerName() {
        return playerName;
    }
}
