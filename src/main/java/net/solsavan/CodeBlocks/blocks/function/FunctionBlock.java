/*
 * Only a name and a type: it heads each row, and the VM does nothing when it reaches one.
 */
package net.solsavan.CodeBlocks.blocks.function;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class FunctionBlock extends GenericCustomBlock {
    public FunctionBlock(CodeBlocks plugin) {
        super(plugin, "Function");
    }
}
