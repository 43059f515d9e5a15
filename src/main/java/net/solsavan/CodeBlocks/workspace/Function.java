/*
 * Pastes stored code blocks back into the world in two steps. paste queues a try action and fires
 * test breaks for the code block's position and for the spot above it, so any handler can cancel
 * them; pasteCan does the actual write. The code block's offsets are used as absolute world
 * coordinates in the player's world.
 */
package net.solsavan.CodeBlocks.workspace;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.blocks.function.ForBlock;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.getspout.spoutapi.block.SpoutBlock;

/** A stored function, whose code blocks are pasted once their test breaks are allowed. */
public class Function {
    private CodeBlocks plugin;

    public Function(CodeBlocks plugin) {
        this.plugin = plugin;
    }

    public void paste(Player player, CodeBlock codeBlock) {
        SpoutBlock base = (SpoutBlock) player.getWorld().getBlockAt(codeBlock.getOffsetX(), codeBlock.getOffsetY(), codeBlock.getOffsetZ());
        SpoutBlock value = (SpoutBlock) base.getRelative(0, 1, 0);
        FunctionTryAction action = new FunctionTryAction(this, codeBlock, new BlockBreakEvent(base, player), new BlockBreakEvent(value, player));
        plugin.getWorkspaceListener().getFunctionTryQueue().add(action);
        // The action joins the queue before either event fires, so it is already there when
        // handlers see the events.
        plugin.getServer().getPluginManager().callEvent(action.getBaseEvent());
        plugin.getServer().getPluginManager().callEvent(action.getValueEvent());
    }

    /** Sets the custom block and writes its value on a sign above it, as CodeBlock reads it. */
    public void pasteCan(SpoutBlock base, SpoutBlock value, CodeBlock codeBlock) {
        base.setCustomBlock(codeBlock.getCustomBlock());
        // The block must become a sign post before getState is called, or the state is not a Sign
        // and the cast throws.
        value.setType(Material.SIGN_POST);
        Sign sign = (Sign) value.getState();
        String name = codeBlock.getValueFunctionName();
        // For example, a For with value 7 gives the lines "7|0|front|" in the test, and an If on
        // DIRT gives "DIRT|0|left|".
        if (codeBlock.getCustomBlock() instanceof ForBlock)
            name = "" + codeBlock.getValue();
        else if (name.isEmpty())
            name = codeBlock.getValueMaterial().name();
        sign.setLine(0, name);
        sign.setLine(1, "" + codeBlock.getValueData());
        sign.setLine(2, codeBlock.getValueRobotSide().name());
        // Without update, the lines stay on the state object and never reach the block.
        sign.update();
    }
}
