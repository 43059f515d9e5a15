/*
 * Bundles what pasting one code block needs once its two test breaks are answered: the Function
 * that does the write, the code block itself, and a BlockBreakEvent for the base and one for the
 * sign spot above it. getBaseBlock and getValueBlock read the blocks back from those events, so
 * the targets are exactly the blocks the breaks were tested on. Both statuses start at -1 and
 * change only through their setters.
 */
package net.solsavan.CodeBlocks.workspace;

import org.bukkit.event.block.BlockBreakEvent;
import org.getspout.spoutapi.block.SpoutBlock;

/** A code block waiting for the test breaks of its base and value blocks; -1: not yet come. */
public class FunctionTryAction {
    private Function function;
    private CodeBlock codeBlock;
    private BlockBreakEvent baseEvent;
    private BlockBreakEvent valueEvent;
    private int baseStatus = -1;
    private int valueStatus = -1;

    public FunctionTryAction(Function function, CodeBlock codeBlock, BlockBreakEvent baseEvent, BlockBreakEvent valueEvent) {
        this.function = function;
        this.codeBlock = codeBlock;
        this.baseEvent = baseEvent;
        this.valueEvent = valueEvent;
    }

    public Function getFunction() {
        return function;
    }

    public SpoutBlock getBaseBlock() {
        return (SpoutBlock) baseEvent.getBlock();
    }

    public SpoutBlock getValueBlock() {
        return (SpoutBlock) valueEvent.getBlock();
    }

    public CodeBlock getCodeBlock() {
        return codeBlock;
    }

    public BlockBreakEvent getBaseEvent() {
        return baseEvent;
    }

    public BlockBreakEvent getValueEvent() {
        return valueEvent;
    }

    public int getBaseStatus() {
        return baseStatus;
    }

    public void setBaseStatus(int baseStatus) {
        this.baseStatus = baseStatus;
    }

    public int getValueStatus() {
        return valueStatus;
    }

    public void setValueStatus(int valueStatus) {
        this.valueStatus = valueStatus;
    }
}
