/*
 * Only a name and a type: the VM maps it to PICKUP, and the robot holds one block at a time.
 */
package net.solsavan.CodeBlocks.blocks.interaction;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class PickUpBlock extends GenericCustomBlock {
    public PickUpBlock(CodeBlocks plugin) {
        super(plugin, "Pick Up");
    }
}
