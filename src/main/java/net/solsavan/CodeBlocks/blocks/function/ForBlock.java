/*
 * Only a name and a type: the VM repeats the rest of its row as many times as its sign number
 * says.
 */
package net.solsavan.CodeBlocks.blocks.function;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class ForBlock extends GenericCustomBlock {
    public ForBlock(CodeBlocks plugin) {
        super(plugin, "For");
    }
}
