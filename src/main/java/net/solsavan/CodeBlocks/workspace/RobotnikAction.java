/*
 * Records one requested robot action until its test break is answered: the robot, the kind of
 * interaction, the target's location at request time, and the side, material and data to use.
 * Moves carry a null material and data 0. Every field is set once and only read back.
 */
package net.solsavan.CodeBlocks.workspace;

import net.solsavan.CodeBlocks.workspace.Robotnik.RobotSide;

import org.bukkit.Location;
import org.bukkit.Material;

/** A robot's action that waits for its test block break. A null interaction is a move. */
public class RobotnikAction {
    /**
     * The VM's instanceof chain picks one of these for each interaction block type.
     */
    public enum Interaction { BUILD, DESTROY, DIG, PICKUP, PLACE }

    private Robotnik robotnik;
    private Interaction interaction;
    private Location location;
    private RobotSide side;
    private Material material;
    private byte data;

    public RobotnikAction(Robotnik robotnik, Interaction interaction, Location location, RobotSide side, Material material, byte data) {
        this.robotnik = robotnik;
        this.interaction = interaction;
        this.location = location;
        this.side = side;
        this.material = material;
        this.data = data;
    }

    public Robotnik getRobotnik() {
        return robotnik;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public Location getLocation() {
        return location;
    }

    public RobotSide getSide() {
        return side;
    }

    public Material getMaterial() {
        return material;
    }

    public byte getData() {
        return data;
    }
}
