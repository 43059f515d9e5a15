// The host's part of a run on the stand-in.
import java.io.File;

import net.solsavan.CodeBlocks.CodeBlocks;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.getspout.spoutapi.block.SpoutBlock;

/**
 * args holds the data folder, the player name, then the robot's x, y and z. The program is read
 * from that player's .txt file in the folder.
 */
public class Example {
    public static void main(String[] args) {
        Server server = new Server();
        World world = new World();
        CodeBlocks plugin = new CodeBlocks();
        server.enable(plugin, new File(args[0]));
        int x = Integer.parseInt(args[2]), y = Integer.parseInt(args[3]), z = Integer.parseInt(args[4]);
        world.getBlockAt(x, y, z).setCustomBlock(plugin.getBlocks().getRobotBlock());
        // join must run first, because the right-click looks up the player's workspace by name.
        plugin.getBlocks().getRobotBlock().onBlockInteract(world, x, y, z, server.join(args[1], world));
        // Ticking stops when no task is pending, or after 10000 ticks for a program that never
        // ends.
        for (int tick = 0; tick < 10000 && server.getScheduler().hasTasks(); tick++)
            server.getScheduler().tick();
        // Prints each block that is not air in the 17-block cube around the robot, with its custom
        // name and sign lines.
        for (int i = x - 8; i <= x + 8; i++)
            for (int j = y - 8; j <= y + 8; j++)
                for (int k = z - 8; k <= z + 8; k++) {
                    SpoutBlock block = world.getBlockAt(i, j, k);
                    if (block.getType() != Material.AIR)
                        System.out.println(i + " " + j + " " + k + " " + block.getType() + (block.getCustomBlock() == null ? "" : " " + block.getCustomBlock().getName())
                                + (block.getType() == Material.SIGN_POST ? " " + String.join("|", block.getState().getLines()) : ""));
                }
    }
}
