/*
 * Right-clicking hands the clicked block to the clicking player's virtual machine, which runs the
 * function row behind it. A player whose workspace was never loaded gets null from the lookup, so
 * the call throws.
 */
package net.solsavan.CodeBlocks.blocks;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.bukkit.World;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.material.block.GenericCustomBlock;
import org.getspout.spoutapi.player.SpoutPlayer;

/** The robot; right-clicking it starts the player's program. */
public class RobotBlock extends GenericCustomBlock {
    private CodeBlocks plugin;

    public RobotBlock(CodeBlocks plugin) {
        super(plugin, "Robot");
        this.plugin = plugin;
    }

    @Override
    public boolean onBlockInteract(World world, int x, int y, int z, SpoutPlayer player) {
        plugin.getWorkspace().getPlayerWorkspace(player.getName()).getVirtualMachine().start((SpoutBlock) world.getBlockAt(x, y, z));
        return true;
    }
}
