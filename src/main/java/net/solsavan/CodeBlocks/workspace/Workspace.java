/*
 * Keeps one PlayerWorkspace per player name and rebuilds it on each load. It then replays the
 * player's stored program from <name>.txt in the plug-in's data folder, one code block per line. A
 * missing file leaves an empty workspace.
 */
package net.solsavan.CodeBlocks.workspace;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.blocks.function.FunctionBlock;

import org.bukkit.entity.Player;

/** The players' workspaces; a stored one is pasted when its player joins. */
public class Workspace {
    private CodeBlocks plugin;
    private HashMap<String, PlayerWorkspace> playerWorkspaces = new HashMap<String, PlayerWorkspace>();

    public Workspace(CodeBlocks plugin) {
        this.plugin = plugin;
    }

    public void loadPlayerWorkspace(String playerName) {
        Player player = plugin.getServer().getPlayer(playerName);
        playerWorkspaces.put(playerName, new PlayerWorkspace(plugin, player));
        File file = new File(plugin.getDataFolder(), playerName + ".txt");
        if (!file.exists())
            return;
        try {
            Function function = new Function(plugin);
            for (String line : Files.readAllLines(file.toPath())) {
                // The -1 limit keeps trailing empty fields, so "Function,0,0,64,1,0,0,main,,"
                // still gives the ten fields used below. A line with fewer fields throws
                // ArrayIndexOutOfBoundsException, which this catch does not take.
                String[] f = line.split(",", -1);
                CodeBlock codeBlock = new CodeBlock(plugin, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9]);
                // Each Function line starts a new Function for the lines that follow it.
                if (codeBlock.getCustomBlock() instanceof FunctionBlock)
                    function = new Function(plugin);
                function.paste(player, codeBlock);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PlayerWorkspace getPlayerWorkspace(String playerName) {
        return playerWorkspaces.get(playerName);
    }
}
