/*
 * Builds the player's robot and the VM that drives it, giving the VM that same Robotnik and the
 * player's name. A workspace load makes a fresh one each time, dropping any running state.
 */
package net.solsavan.CodeBlocks.workspace;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.bukkit.entity.Player;

/** One player's robot and virtual machine. */
public class PlayerWorkspace {
    private Robotnik robotnik;
    private VirtualMachine virtualMachine;

    public PlayerWorkspace(CodeBlocks plugin, Player player) {
        this.robotnik = new Robotnik(plugin, player);
        this.virtualMachine = new VirtualMachine(plugin, player.getName(), robotnik);
    }

    public Robotnik getRobotnik() {
        return robotnik;
    }

    public VirtualMachine getVirtualMachine() {
        return virtualMachine;
    }
}
