/*
 * Only a name and a type: when its test fails, the VM ends the innermost loop or call.
 */
package net.solsavan.CodeBlocks.blocks.function;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class IfBlock extends GenericCustomBlock {
    public IfBlock(CodeBlocks plugin) {
        super(plugin, "If");
    }
}
