/*
 * Only a name and a type: the VM maps it to DESTROY, which sets air and drops nothing.
 */
package net.solsavan.CodeBlocks.blocks.interaction;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class DestroyBlock extends GenericCustomBlock {
    public DestroyBlock(CodeBlocks plugin) {
        super(plugin, "Destroy");
    }
}
