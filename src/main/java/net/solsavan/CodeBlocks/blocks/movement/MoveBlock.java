/*
 * One move block exists per robot side, named "Move " plus the side. The VM reads getSide to
 * choose which neighbour the robot steps into.
 */
package net.solsavan.CodeBlocks.blocks.movement;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.workspace.Robotnik.RobotSide;

import org.getspout.spoutapi.material.block.GenericCustomBlock;

public class MoveBlock extends GenericCustomBlock {
    private RobotSide side;

    public MoveBlock(CodeBlocks plugin, RobotSide side) {
        super(plugin, "Move " + side);
        this.side = side;
    }

    public RobotSide getSide() {
        return side;
    }
}
