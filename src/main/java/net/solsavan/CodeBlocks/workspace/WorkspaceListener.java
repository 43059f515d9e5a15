/*
 * Routes plugin events to the workspace: it ticks the player's virtual machine, clears
 * program-counter blocks to air, and loads a workspace when its player joins. Robot and function
 * actions first fire a probing block-break event and wait in two queues keyed by that event. The
 * monitor-priority break handler settles them once it sees whether the break was cancelled. A
 * robot action runs as soon as its break is allowed, while a function paste needs both its base
 * and value breaks allowed and is dropped when either is cancelled.
 */
package net.solsavan.CodeBlocks.workspace;

import java.util.ArrayList;
import java.util.HashMap;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.getspout.spoutapi.block.SpoutBlock;

public class WorkspaceListener implements Listener {
    private CodeBlocks plugin;
    /**
     * Pending robot actions, each keyed by the break event fired to test it.
     */
    private HashMap<BlockBreakEvent, RobotnikAction> robotTryQueue;
    /**
     * Pending function pastes; each entry tracks two break events, its base and its value.
     */
    private ArrayList<FunctionTryAction> functionTryQueue;

    public HashMap<BlockBreakEvent, RobotnikAction> getRobotTryQueue() {
        return robotTryQueue;
    }

    public ArrayList<FunctionTryAction> getFunctionTryQueue() {
        return functionTryQueue;
    }

    public WorkspaceListener(CodeBlocks plugin) {
        this.plugin = plugin;
        this.robotTryQueue = new HashMap<BlockBreakEvent, RobotnikAction>();
        this.functionTryQueue = new ArrayList<FunctionTryAction>();
    }

    @EventHandler
    public void onEvent(VirtualMachineTickEvent event) {
        plugin.getWorkspace().getPlayerWorkspace(event.getPlayerName()).getVirtualMachine().tick();
    }

    @EventHandler
    public void onEvent(ClearPCEvent event) {
        SpoutBlock b = (SpoutBlock)event.getLocation().getBlock();
        // Clears the custom block as well as the type, so the location holds plain air.
        b.setCustomBlock(null);
        b.setType(Material.AIR);
    }

    @EventHandler
    public void onEvent(PlayerJoinEvent event) {
        plugin.getWorkspace().loadPlayerWorkspace(event.getPlayer().getName());
    }

    /**
     * MONITOR runs after the other handlers, so the cancelled flag seen here is final.
     */
    @EventHandler(priority= EventPriority.MONITOR)
    public void onEvent(BlockBreakEvent event) {
        if (robotTryQueue.containsKey(event)) {
            if (event.isCancelled()) {
                robotTryQueue.remove(event);
            } else {
                RobotnikAction action = robotTryQueue.get(event);
                // An action without an interaction is a move; the robot moves into the block at
                // the action's location.
                if (action.getInteraction() == null) {
                    action.getRobotnik().moveRobotToCan((SpoutBlock)action.getLocation().getWorld().getBlockAt(action.getLocation()));
                } else {
                    switch (action.getInteraction()) {
                        case BUILD:
                            action.getRobotnik().buildCan(action.getSide(), action.getMaterial(), action.getData());
                            break;
                        case DESTROY:
                            action.getRobotnik().destroyCan(action.getSide());
                            break;
                        case DIG:
                            action.getRobotnik().digCan(action.getSide());
                            break;
                        case PICKUP:
                            action.getRobotnik().pickUpCan(action.getSide());
                            break;
                        case PLACE:
                            action.getRobotnik().placeCan(action.getSide());
                            break;
                    }
                }
                // The entry is dropped after its action runs, so a queued action runs only once
                // for its event.
                robotTryQueue.remove(event);
            }
        } else {
            // Status 1 means that break was allowed and 0 that it was cancelled; any other value
            // means that break has not been reported yet.
            FunctionTryAction temp = null;
            for (FunctionTryAction fta : functionTryQueue) {
                if (fta.getBaseEvent() == event) {
                    temp = fta;
                    if (!event.isCancelled()) {
                        fta.setBaseStatus(1);
                    } else {
                        fta.setBaseStatus(0);
                    }
                    break;
                } else if (fta.getValueEvent() == event) {
                    temp = fta;
                    if (!event.isCancelled()) {
                        fta.setValueStatus(1);
                    } else {
                        fta.setValueStatus(0);
                    }
                    break;
                }
            }
            if (temp != null) {
                // The entry is removed once either break is cancelled, or pasted and removed when
                // both are allowed; otherwise it waits for the other break.
                if (temp.getBaseStatus() == 0 || temp.getValueStatus() == 0) {
                    functionTryQueue.remove(temp);
                } else if (temp.getBaseStatus() == 1 && temp.getValueStatus() == 1) {
                    //paste the can
                    temp.getFunction().pasteCan(temp.getBaseBlock(), temp.getValueBlock(), temp.getCodeBlock());
                    functionTryQueue.remove(temp);
                }
            }
        }
    }
}
