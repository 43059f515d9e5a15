/*
 * Drives the plug-in end to end. Each test writes a workspace file for player p into target,
 * enables the plug-in, places the robot at 0,64,0, joins p and right-clicks the robot, then ticks
 * the scheduler and reads back block types. A BlockBreakEvent handler cancels breaks of
 * protectedBlock, so a test can forbid one target and check that the code leaves it alone. JUnit
 * makes a new instance per test, so each test gets a fresh server, world and plug-in.
 */
package net.solsavan.CodeBlocks;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.solsavan.CodeBlocks.workspace.CodeBlock;

import org.bukkit.*;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.getspout.spoutapi.block.SpoutBlock;
import org.junit.Test;

public class CodeBlocksTest implements Listener {
    private Server server = new Server();
    private World world = new World();
    private CodeBlocks plugin = new CodeBlocks();
    private SpoutBlock protectedBlock;

    private SpoutBlock at(int x, int y, int z) {
        return world.getBlockAt(x, y, z);
    }

    /**
     * Each entry is the type, the custom block name after a slash, and for sign posts the sign
     * lines joined by |, followed by a space.
     */
    private String types(int... xyz) {
        String types = "";
        for (int i = 0; i < xyz.length; i += 3) {
            SpoutBlock block = at(xyz[i], xyz[i + 1], xyz[i + 2]);
            types += block.getType() + (block.getCustomBlock() == null ? "" : "/" + block.getCustomBlock().getName()) + (block.getType() == Material.SIGN_POST ? String.join("|", block.getState().getLines()) : "") + " ";
        }
        return types;
    }

    private void join(String... workspace) throws Exception {
        Files.write(new File("target/p.txt").toPath(), Arrays.asList(workspace));
        server.enable(plugin, new File("target"));
        server.getPluginManager().registerEvents(this, plugin);
        at(0, 64, 0).setCustomBlock(plugin.getBlocks().getRobotBlock());
        plugin.getBlocks().getRobotBlock().onBlockInteract(world, 0, 64, 0, server.join("p", world));
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void protect(BlockBreakEvent event) {
        // LOWEST runs before other handlers, so the cancel is already set when they see the event.
        event.setCancelled(event.getBlock() == protectedBlock);
    }

    private int run() {
        int ticks = 0;
        // The cap of 1000 ticks keeps a looping program from hanging the test; the count of ticks
        // run is returned.
        for (; server.getScheduler().hasTasks() && ticks < 1000; ticks++)
            server.getScheduler().tick();
        return ticks;
    }

    @Test
    public void pastesAndReadsCodeBlocks() throws Exception {
        // The Dig block's position is protected, so its paste is refused and both its block and
        // its sign spot stay AIR.
        protectedBlock = at(3, 64, 1);
        join("Function,0,0,64,1,0,0,main,,", "For,0,1,64,1,7,0,,,", "If,0,2,64,1,0,0,,DIRT,left", "Dig,0,3,64,1,0,0,,AIR,left");
        assertEquals("STONE/Function STONE/For STONE/If AIR SIGN_POSTmain|0|front| SIGN_POST7|0|front| SIGN_POSTDIRT|0|left| AIR ", types(0, 64, 1, 1, 64, 1, 2, 64, 1, 3, 64, 1, 0, 65, 1, 1, 65, 1, 2, 65, 1, 3, 65, 1));
        at(1, 65, 1).getState().setLine(0, "-5");
        at(0, 65, 1).setType(Material.AIR);
        // The assertion expects the edited For sign to read 5, the Function block without its sign
        // and the robot block to be invalid, GOLD to read as AIR, and the try queue to end up
        // empty.
        CodeBlock stored = new CodeBlock(plugin, "If", "x", "1", "2", "3", "4", "5", "", "GOLD", "up");
        assertEquals("5 false false AIR 0 0", new CodeBlock(plugin, at(1, 64, 1)).getValue() + " " + new CodeBlock(plugin, at(0, 64, 1)).isValid() + " " + new CodeBlock(plugin, at(0, 64, 0)).isValid() + " " + stored.getValueMaterial() + " " + stored.getCustomBlockData() + " " + plugin.getWorkspaceListener().getFunctionTryQueue().size());
    }

    @Test
    public void runsEachActionOnceRestartedUnlessCancelled() throws Exception {
        protectedBlock = at(-1, 63, 0);
        protectedBlock.setType(Material.DIRT);
        at(-2, 64, 0).setType(Material.STONE);
        join("Function,0,0,64,1,0,0,main,,", "Move left,0,1,64,1,0,0,,,", "Build,0,2,64,1,0,0,,COBBLESTONE,front", "Pick Up,0,3,64,1,0,0,,,", "Place,0,4,64,1,0,0,,AIR,up", "Destroy,0,5,64,1,0,0,,AIR,down", "Dig,0,6,64,1,0,0,,AIR,left");
        // One tick runs the Function block and sets the marker at 0,66,1; the second click then
        // rewinds without adding a task.
        server.getScheduler().tick();
        assertEquals("STONE/Program Counter ", types(0, 66, 1));
        plugin.getBlocks().getRobotBlock().onBlockInteract(world, 0, 64, 0, server.getPlayer("p"));
        // Seven ticks: the Function block again, then six actions, each run once.
        assertEquals(7, run());
        assertEquals("STONE/Robot AIR AIR COBBLESTONE DIRT AIR AIR ", types(-1, 64, 0, 0, 64, 0, -1, 64, -1, -1, 65, 0, -1, 63, 0, -2, 64, 0, 6, 66, 1));
    }

    @Test
    public void controlFlowGovernsTheRows() throws Exception {
        at(0, 64, -3).setType(Material.STONE);
        join("Function,0,0,64,1,0,0,main,,", "Case,0,1,64,1,0,0,,,", "Build,0,2,64,1,0,0,,DIRT,up", "Case,0,3,64,1,0,0,,STONE,front",
                "Build,0,4,64,1,0,0,,DIRT,down", "Call Function,0,5,64,1,0,0,w,,", "If,0,6,64,1,0,0,,STONE,front", "For,0,7,64,1,3,0,,,",
                "Call Function,0,8,64,1,0,0,g,,", "Function,0,0,64,2,0,0,w,,", "While,0,1,64,2,0,0,,,", "Move front,0,2,64,2,0,0,,,",
                "Function,0,0,64,3,0,0,g,,", "Move left,0,1,64,3,0,0,,,", "If,0,2,64,3,0,0,,STONE,front", "Build,0,3,64,3,0,0,,DIRT,left");
        // Traced: the first Case holds and builds dirt above; the second fails and skips the Build
        // down. w moves the robot twice until the stone stops it. For 3 then calls g three times,
        // each moving left while its If fails.
        run();
        assertEquals("STONE/Robot DIRT AIR AIR ", types(-3, 64, -2, 0, 65, 0, 0, 63, 0, -4, 64, -2));
    }
}
