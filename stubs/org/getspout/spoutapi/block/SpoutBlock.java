// Stand-in.
package org.getspout.spoutapi.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.getspout.spoutapi.material.CustomBlock;

public class SpoutBlock {
    private World world;
    private int x, y, z;
    private Material type = Material.AIR;
    private byte data;
    private Sign sign;
    private CustomBlock customBlock;

    public SpoutBlock(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setType(Material type) {
        this.type = type;
        data = 0;
    }

    public void setCustomBlock(CustomBlock customBlock) {
        if (customBlock != null && type == Material.AIR) type = Material.STONE;
        this.customBlock = customBlock;
    }

    /**
     * Drops no items, unlike Bukkit, which drops what the block yields.
     */
    public boolean breakNaturally() {
        setType(Material.AIR);
        return true;
    }

    public Material getType() { return type; }
    public byte getData() { return data; }
    public void setData(byte data) { this.data = data; }
    /**
     * Returns the same Sign on every call, whatever the block's type, whereas Bukkit returns a
     * fresh state snapshot.
     */
    public Sign getState() { return sign == null ? sign = new Sign() : sign; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public World getWorld() { return world; }
    public SpoutBlock getRelative(int x, int y, int z) { return world.getBlockAt(this.x + x, this.y + y, this.z + z); }
    public CustomBlock getCustomBlock() { return customBlock; }
    public byte getCustomBlockData() { return data; }
}
