/*
 * Interprets a program laid out in the world. Each row runs east (+x) from a function block, and
 * function rows follow one another south (+z) from the block behind the robot. start points pc at
 * the first row; tick runs the block at pc, moves the program counter marker and picks the next
 * block. Loops and calls push a return block and a count onto two parallel lists, which are popped
 * when a row ends or a test fails. Each tick schedules this Runnable again one server tick later
 * until nothing is left to return to.
 */
package net.solsavan.CodeBlocks.workspace;

import java.util.ArrayList;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.blocks.function.CallFunctionBlock;
import net.solsavan.CodeBlocks.blocks.function.CaseBlock;
import net.solsavan.CodeBlocks.blocks.function.ForBlock;
import net.solsavan.CodeBlocks.blocks.function.FunctionBlock;
import net.solsavan.CodeBlocks.blocks.function.WhileBlock;
import net.solsavan.CodeBlocks.blocks.interaction.BuildBlock;
import net.solsavan.CodeBlocks.blocks.interaction.DestroyBlock;
import net.solsavan.CodeBlocks.blocks.interaction.DigBlock;
import net.solsavan.CodeBlocks.blocks.interaction.PickUpBlock;
import net.solsavan.CodeBlocks.blocks.interaction.PlaceBlock;
import net.solsavan.CodeBlocks.blocks.movement.MoveBlock;
import net.solsavan.CodeBlocks.workspace.RobotnikAction.Interaction;

import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.material.CustomBlock;

/** Runs a player's program one code block a tick from the function block behind the robot. */
public class VirtualMachine implements Runnable {
    private CodeBlocks plugin;
    private String playerName;
    private Robotnik robotnik;
    private SpoutBlock start;
    /**
     * Null exactly when no program is running and no tick is pending.
     */
    private SpoutBlock pc;
    private SpoutBlock pcBlock;
    // open loops and calls: where each goes on, and how many more times
    private ArrayList<SpoutBlock> returnBlocks = new ArrayList<SpoutBlock>();
    /**
     * Parallel to returnBlocks. A count is the number of returns still owed to its block, so 1
     * resumes there once and 0 or less drops the entry without resuming.
     */
    private ArrayList<Integer> returnCounts = new ArrayList<Integer>();

    public VirtualMachine(CodeBlocks plugin, String playerName, Robotnik robotnik) {
        this.plugin = plugin;
        this.playerName = playerName;
        this.robotnik = robotnik;
    }

    public void start(SpoutBlock robot) {
        robotnik.setBlock(robot);
        SpoutBlock functionBlock = (SpoutBlock) robot.getRelative(0, 0, 1);
        if (!isFunction(functionBlock))
            return;
        // A running program already has a tick pending, so only a stopped one schedules a new one.
        // Restarting mid-run just rewinds pc and empties the lists.
        if (pc == null)
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, this, 1);
        start = functionBlock;
        pc = functionBlock;
        returnBlocks.clear();
        returnCounts.clear();
    }

    public void run() {
        plugin.getServer().getPluginManager().callEvent(new VirtualMachineTickEvent(playerName));
    }

    public void tick() {
        CodeBlock codeBlock = new CodeBlock(plugin, pc);
        clearPC();
        // The marker goes two blocks up, above the value sign that sits one block above the code
        // block.
        pcBlock = (SpoutBlock) pc.getRelative(0, 2, 0);
        pcBlock.setCustomBlock(plugin.getBlocks().getProgramCounterBlock());
        CustomBlock type = codeBlock.getCustomBlock();
        SpoutBlock next = east(pc);
        Interaction interaction = type instanceof BuildBlock ? Interaction.BUILD : type instanceof DestroyBlock ? Interaction.DESTROY : type instanceof DigBlock ? Interaction.DIG : type instanceof PickUpBlock ? Interaction.PICKUP : type instanceof PlaceBlock ? Interaction.PLACE : null;
        if (type instanceof MoveBlock) {
            robotnik.tryAction(null, ((MoveBlock) type).getSide(), null, (byte) 0);
        } else if (interaction != null) {
            robotnik.tryAction(interaction, codeBlock.getValueRobotSide(), codeBlock.getValueMaterial(), codeBlock.getValueData());
        } else if (type instanceof ForBlock) {
            // The block after For is returned to value-1 more times, so a value of 3 runs the rest
            // of the row three times, and 0 or less still runs it once.
            open(next, codeBlock.getValue() - 1);
        } else if (type instanceof CallFunctionBlock) {
            // The search runs south from start for as long as function blocks continue. The first
            // row with an equal name wins, and with no match the call is skipped.
            for (SpoutBlock function = start; isFunction(function); function = (SpoutBlock) function.getRelative(0, 0, 1)) {
                if (new CodeBlock(plugin, function).getValueFunctionName().equals(codeBlock.getValueFunctionName())) {
                    open(next, 1);
                    next = east(function);
                    break;
                }
            }
        } else if (!(type instanceof FunctionBlock)) {
            boolean holds = robotnik.test(codeBlock.getValueRobotSide(), codeBlock.getValueMaterial(), codeBlock.getValueData());
            if (type instanceof CaseBlock) {
                // A failed Case skips just the one block after it.
                if (!holds)
                    next = east(next);
            } else if (!holds) {
                // A failed If or While ends the innermost loop or call, or ends the program when
                // none is open.
                next = null;
            } else if (type instanceof WhileBlock) {
                // While returns to itself once, so reaching the row's end brings it back to test
                // again.
                open(pc, 1);
            }
        }
        // the end of a row, or a null next, closes the innermost loop or call
        for (pc = next; pc == null || !new CodeBlock(plugin, pc).isValid(); ) {
            int last = returnBlocks.size() - 1;
            if (last < 0) {
                pc = null;
                clearPC();
                return;
            }
            SpoutBlock returnBlock = returnBlocks.remove(last);
            int count = returnCounts.remove(last) - 1;
            // Below zero nothing is resumed and the next entry is popped. An invalid return block,
            // such as after a call at the end of a row, also pops on.
            pc = count < 0 ? null : returnBlock;
            if (count > 0)
                open(returnBlock, count);
        }
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, this, 1);
    }

    private void open(SpoutBlock returnBlock, int count) {
        returnBlocks.add(returnBlock);
        returnCounts.add(count);
    }

    private void clearPC() {
        if (pcBlock != null)
            plugin.getServer().getPluginManager().callEvent(new ClearPCEvent(pcBlock.getLocation()));
        pcBlock = null;
    }

    private boolean isFunction(SpoutBlock block) {
        CodeBlock codeBlock = new CodeBlock(plugin, block);
        return codeBlock.isValid() && codeBlock.getCustomBlock() instanceof FunctionBlock;
    }

    private SpoutBlock east(SpoutBlock block) {
        return (SpoutBlock) block.getRelative(1, 0, 0);
    }
}
