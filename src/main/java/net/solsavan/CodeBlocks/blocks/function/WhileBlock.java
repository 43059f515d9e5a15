/*
 * Only a name and a type: the VM reruns its row from this block until the test fails.
 */
package net.solsavan.CodeBlocks.blocks.function;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class WhileBlock extends GenericCustomBlock {
    public WhileBlock(CodeBlocks plugin) {
        super(plugin, "While");
    }
}
