/*
 * Moves and edits the blocks around the robot's current block. That block stays null until the
 * VM's start sets it, so every side lookup throws before then. tryAction only files a request: it
 * queues a RobotnikAction keyed by a new BlockBreakEvent on the target and fires that event. The
 * *Can methods are what change the world, and each checks for air itself, so an allowed action can
 * still do nothing.
 */
package net.solsavan.CodeBlocks.workspace;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.workspace.RobotnikAction.Interaction;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.getspout.spoutapi.block.SpoutBlock;

/** A player's robot, facing north; each action is tried with a test block break. */
public class Robotnik {
    public enum RobotSide { front, back, left, right, up, down }

    /**
     * Front is -z and left is -x. Rows are picked by RobotSide ordinal, so this table and the enum
     * must keep the same order.
     */
    private static final int[][] OFFSETS = {{0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, -1, 0}};
    private CodeBlocks plugin;
    private Player player;
    private SpoutBlock block;
    /**
     * AIR means empty hands; pickUpCan and placeCan both use it as that flag.
     */
    private Material heldMaterial = Material.AIR;
    private byte heldData;

    public Robotnik(CodeBlocks plugin, Player player) {
        this.plugin = plugin;
        this.player = player;
    }

    public void setBlock(SpoutBlock block) {
        this.block = block;
    }

    private SpoutBlock getBlock(RobotSide side) {
        int[] offset = OFFSETS[side.ordinal()];
        return (SpoutBlock) block.getRelative(offset[0], offset[1], offset[2]);
    }

    public boolean test(RobotSide side, Material material, byte data) {
        // True only when both type and data match, so a test for DIRT with data 0 fails on DIRT
        // with data 2.
        return getBlock(side).getType() == material && getBlock(side).getData() == data;
    }

    public void tryAction(Interaction interaction, RobotSide side, Material material, byte data) {
        SpoutBlock target = getBlock(side);
        BlockBreakEvent event = new BlockBreakEvent(target, player);
        // The map is keyed by this exact event object, and the action keeps the target's location
        // from before the event fires.
        plugin.getWorkspaceListener().getRobotTryQueue().put(event, new RobotnikAction(this, interaction, target.getLocation(), side, material, data));
        plugin.getServer().getPluginManager().callEvent(event);
    }

    public void moveRobotToCan(SpoutBlock target) {
        if (target.getType() == Material.AIR) {
            // The custom block is copied onto the target before the old spot is cleared. A target
            // that is not air leaves the robot where it is.
            target.setCustomBlock(block.getCustomBlock());
            block.setCustomBlock(null);
            block.setType(Material.AIR);
            block = target;
        }
    }

    public void buildCan(RobotSide side, Material material, byte data) {
        SpoutBlock target = getBlock(side);
        if (target.getType() == Material.AIR) {
            target.setType(material);
            target.setData(data);
        }
    }

    public void destroyCan(RobotSide side) {
        // Setting air directly drops nothing, unlike digCan's breakNaturally.
        getBlock(side).setType(Material.AIR);
    }

    public void digCan(RobotSide side) {
        getBlock(side).breakNaturally();
    }

    public void pickUpCan(RobotSide side) {
        // Works only with empty hands. Picking up air leaves the hands empty, since heldMaterial
        // stays AIR.
        if (heldMaterial == Material.AIR) {
            heldMaterial = getBlock(side).getType();
            heldData = getBlock(side).getData();
            destroyCan(side);
        }
    }

    public void placeCan(RobotSide side) {
        if (getBlock(side).getType() == Material.AIR) {
            // Holding nothing places AIR into air, which changes nothing. Into a block that is not
            // air, the held block is kept.
            buildCan(side, heldMaterial, heldData);
            heldMaterial = Material.AIR;
        }
    }
}
