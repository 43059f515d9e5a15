/*
 * Only a name and a type: the VM jumps to the function row with the same sign name.
 */
package net.solsavan.CodeBlocks.blocks.function;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class CallFunctionBlock extends GenericCustomBlock {
    public CallFunctionBlock(CodeBlocks plugin) {
        super(plugin, "Call Function");
    }
}
