/*
 * Only a name and a type: when its test fails, the VM skips the one block after it.
 */
package net.solsavan.CodeBlocks.blocks.function;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class CaseBlock extends GenericCustomBlock {
    public CaseBlock(CodeBlocks plugin) {
        super(plugin, "Case");
    }
}
