/*
 * Makes one instance of each custom block type when the plug-in is enabled and keeps them all in
 * one list. The robot and the program counter also get their own getters, because other code
 * places those two itself. The program counter has no class of its own, only a named generic
 * block. One move block is made per robot side, so the list holds thirteen fixed blocks and six
 * moves.
 */
package net.solsavan.CodeBlocks.blocks;

import java.util.ArrayList;
import java.util.Collections;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.blocks.function.CallFunctionBlock;
import net.solsavan.CodeBlocks.blocks.function.CaseBlock;
import net.solsavan.CodeBlocks.blocks.function.ForBlock;
import net.solsavan.CodeBlocks.blocks.function.FunctionBlock;
import net.solsavan.CodeBlocks.blocks.function.IfBlock;
import net.solsavan.CodeBlocks.blocks.function.WhileBlock;
import net.solsavan.CodeBlocks.blocks.interaction.BuildBlock;
import net.solsavan.CodeBlocks.blocks.interaction.DestroyBlock;
import net.solsavan.CodeBlocks.blocks.interaction.DigBlock;
import net.solsavan.CodeBlocks.blocks.interaction.PickUpBlock;
import net.solsavan.CodeBlocks.blocks.interaction.PlaceBlock;
import net.solsavan.CodeBlocks.blocks.movement.MoveBlock;
import net.solsavan.CodeBlocks.workspace.Robotnik.RobotSide;

import org.getspout.spoutapi.material.CustomBlock;
import org.getspout.spoutapi.material.block.GenericCustomBlock;

/** The plug-in's custom blocks, each created once. */
public class Blocks {
    private ArrayList<CustomBlock> all = new ArrayList<CustomBlock>();
    private RobotBlock robotBlock;
    private GenericCustomBlock programCounterBlock;

    public Blocks(CodeBlocks plugin) {
        robotBlock = new RobotBlock(plugin);
        programCounterBlock = new GenericCustomBlock(plugin, "Program Counter");
        Collections.addAll(all, new FunctionBlock(plugin), new CallFunctionBlock(plugin), new IfBlock(plugin), new WhileBlock(plugin), new ForBlock(plugin), new CaseBlock(plugin), new BuildBlock(plugin), new DestroyBlock(plugin), new DigBlock(plugin), new PickUpBlock(plugin), new PlaceBlock(plugin), robotBlock, programCounterBlock);
        for (RobotSide side : RobotSide.values()) {
            // The names come from the enum, such as "Move left", which is how stored lines name
            // these blocks.
            all.add(new MoveBlock(plugin, side));
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds or removes entries changes
     * the plug-in's own set.
     */
    public ArrayList<CustomBlock> getAll() {
        return all;
    }

    public RobotBlock getRobotBlock() {
        return robotBlock;
    }

    public GenericCustomBlock getProgramCounterBlock() {
        return programCounterBlock;
    }
}
