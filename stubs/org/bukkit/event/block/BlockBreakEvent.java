// Stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.getspout.spoutapi.block.SpoutBlock;

public class BlockBreakEvent extends Event {
    private SpoutBlock block;
    private boolean cancelled;

    /**
     * The player argument is dropped, unlike Bukkit, which keeps it for getPlayer.
     */
    public BlockBreakEvent(SpoutBlock block, Player player) { this.block = block; }
    public SpoutBlock getBlock() { return block; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
