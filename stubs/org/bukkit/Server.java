// Stand-in; enable and join play the host.
package org.bukkit;

import java.io.File;
import java.util.HashMap;

import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.getspout.spoutapi.player.SpoutPlayer;

public class Server {
    private PluginManager pluginManager = new PluginManager();
    private BukkitScheduler scheduler = new BukkitScheduler();
    private HashMap<String, SpoutPlayer> players = new HashMap<String, SpoutPlayer>();

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    /**
     * Exact name only here; Bukkit's getPlayer also matches a name prefix.
     */
    public SpoutPlayer getPlayer(String name) { return players.get(name); }

    public void enable(JavaPlugin plugin, File dataFolder) {
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    public SpoutPlayer join(String name, World world) {
        players.put(name, new SpoutPlayer(name, world));
        pluginManager.callEvent(new PlayerJoinEvent(players.get(name)));
        return players.get(name);
    }
}
