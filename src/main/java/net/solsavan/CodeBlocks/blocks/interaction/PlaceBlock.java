/*
 * Only a name and a type: the VM maps it to PLACE, which puts the held block into air only.
 */
package net.solsavan.CodeBlocks.blocks.interaction;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class PlaceBlock extends GenericCustomBlock {
    public PlaceBlock(CodeBlocks plugin) {
        super(plugin, "Place");
    }
}
