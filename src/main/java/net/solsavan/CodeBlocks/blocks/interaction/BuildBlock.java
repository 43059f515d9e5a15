/*
 * Only a name and a type: the VM maps it to BUILD, using the material on the sign.
 */
package net.solsavan.CodeBlocks.blocks.interaction;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class BuildBlock extends GenericCustomBlock {
    public BuildBlock(CodeBlocks plugin) {
        super(plugin, "Build");
    }
}
