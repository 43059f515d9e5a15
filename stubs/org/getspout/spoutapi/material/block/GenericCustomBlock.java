// Stand-in.
package org.getspout.spoutapi.material.block;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.material.CustomBlock;
import org.getspout.spoutapi.player.SpoutPlayer;

public class GenericCustomBlock implements CustomBlock {
    private String name, fullName;

    public GenericCustomBlock(JavaPlugin plugin, String name) {
        this.name = name;
        fullName = plugin.getName() + "." + name;
    }

    public String getName() { return name; }
    public String getFullName() { return fullName; }
    public boolean onBlockInteract(World world, int x, int y, int z, SpoutPlayer player) { return false; }
}
