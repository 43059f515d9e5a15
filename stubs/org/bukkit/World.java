// Stand-in.
package org.bukkit;

import java.util.HashMap;

import org.getspout.spoutapi.block.SpoutBlock;

public class World {
    private HashMap<String, SpoutBlock> blocks = new HashMap<String, SpoutBlock>();

    public SpoutBlock getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        // Every position not yet fetched starts as air here, unlike a real Bukkit world, which
        // holds generated terrain.
        if (!blocks.containsKey(key)) blocks.put(key, new SpoutBlock(this, x, y, z));
        return blocks.get(key);
    }

    public SpoutBlock getBlockAt(Location location) { return location.getBlock(); }
}
