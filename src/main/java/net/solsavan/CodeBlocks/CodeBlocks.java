/*
 * Holds the three shared objects that other parts reach through the plug-in: the custom blocks,
 * the per-player workspaces and the listener with its try queues. onEnable builds them in that
 * order, so each getter returns null until the server enables the plug-in.
 */
package net.solsavan.CodeBlocks;

import net.solsavan.CodeBlocks.blocks.Blocks;
import net.solsavan.CodeBlocks.workspace.Workspace;
import net.solsavan.CodeBlocks.workspace.WorkspaceListener;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in: creates the blocks and the workspace and registers the workspace listener. */
public class CodeBlocks extends JavaPlugin {
    private Blocks blocks;
    private Workspace workspace;
    private WorkspaceListener workspaceListener;

    @Override
    public void onEnable() {
        blocks = new Blocks(this);
        workspace = new Workspace(this);
        workspaceListener = new WorkspaceListener(this);
        getServer().getPluginManager().registerEvents(workspaceListener, this);
    }

    public Blocks getBlocks() {
        return blocks;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public WorkspaceListener getWorkspaceListener() {
        return workspaceListener;
    }
}
