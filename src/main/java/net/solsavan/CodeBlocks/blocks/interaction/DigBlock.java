/*
 * Only a name and a type: the VM maps it to DIG, which breaks the block naturally.
 */
package net.solsavan.CodeBlocks.blocks.interaction;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DigBlock extends GenericCustomBlock {
    public DigBlock(CodeBlocks plugin) {
        super(plugin, "Dig");
    }
}
