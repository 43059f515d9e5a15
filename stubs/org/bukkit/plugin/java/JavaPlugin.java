// Stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {}

    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    /**
     * Gives the simple class name, unlike Bukkit, which reads the name from plugin.yml.
     */
    public String getName() { return getClass().getSimpleName(); }
}
