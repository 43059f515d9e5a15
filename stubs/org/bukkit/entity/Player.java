// Stand-in.
package org.bukkit.entity;

import org.bukkit.World;

public interface Player {
    String getName();
    World getWorld();
}
