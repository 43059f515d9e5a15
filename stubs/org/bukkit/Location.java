// Stand-in.
package org.bukkit;

import org.getspout.spoutapi.block.SpoutBlock;

public class Location {
    private World world;
    /**
     * Int coordinates here, unlike Bukkit's Location, which stores doubles.
     */
    private int x, y, z;

    public Location(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location add(int x, int y, int z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public World getWorld() { return world; }
    public SpoutBlock getBlock() { return world.getBlockAt(x, y, z); }
}
