// Stand-in.
package org.bukkit.block;

public class Sign {
    private String[] lines = {"", "", "", ""};

    public String[] getLines() { return lines; }
    public void setLine(int index, String line) { lines[index] = line; }
    /**
     * Always returns true without writing anything, unlike Bukkit, where update writes the state
     * to the world.
     */
    public boolean update() { return true; }
}
