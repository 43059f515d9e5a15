// Stand-in.
package org.getspout.spoutapi.player;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * A class here; in Spout this is an interface.
 */
public class SpoutPlayer implements Player {
    private String name;
    private World world;

    public SpoutPlayer(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public String getName() { return name; }
    public World getWorld() { return world; }
}
