/*
 * Describes one programming block of a workspace: which registered custom block it is, its data
 * byte, an offset, and a parameter read from the block directly above it. When built from a placed
 * block, the constructor reads the custom block and picks a parser by block kind (condition,
 * counter, name, build or side). Each parser fills the value fields from a sign post or from the
 * block above, and then validate rejects unregistered kinds as well as the robot and
 * program-counter blocks. The second constructor rebuilds the same fields from saved strings,
 * using defaults for numbers, material and side that do not parse.
 */
package net.solsavan.CodeBlocks.workspace;

import net.solsavan.CodeBlocks.CodeBlocks;
import net.solsavan.CodeBlocks.blocks.function.CallFunctionBlock;
import net.solsavan.CodeBlocks.blocks.function.CaseBlock;
import net.solsavan.CodeBlocks.blocks.function.ForBlock;
import net.solsavan.CodeBlocks.blocks.function.FunctionBlock;
import net.solsavan.CodeBlocks.blocks.function.IfBlock;
import net.solsavan.CodeBlocks.blocks.function.WhileBlock;
import net.solsavan.CodeBlocks.blocks.interaction.BuildBlock;
import net.solsavan.CodeBlocks.blocks.interaction.DestroyBlock;
import net.solsavan.CodeBlocks.blocks.interaction.DigBlock;
import net.solsavan.CodeBlocks.blocks.interaction.PickUpBlock;
import net.solsavan.CodeBlocks.blocks.interaction.PlaceBlock;
import net.solsavan.CodeBlocks.workspace.Robotnik.RobotSide;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.material.CustomBlock;

public class CodeBlock {
    private CodeBlocks plugin;
    /**
     * False when the block is not a custom block, when a counter or name block lacks a usable
     * sign, or when validate rejects its kind.
     */
    private boolean valid;
    private CustomBlock customBlock;
    private byte customBlockData;
    private int offsetX = 0;
    private int offsetY = 0;
    private int offsetZ = 0;
    /**
     * Loop count set by the counter parser; it is at least 1 whenever the counter parser runs.
     */
    private int value = 0;
    /**
     * Side a condition, build or interaction block acts on; it stays null until a parser that sets
     * it runs.
     */
    private RobotSide valueRobotSide = null;
    private Material valueMaterial = null;
    private byte valueData = 0;
    private String valueFunctionName = null;

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getOffsetZ() {
        return offsetZ;
    }

    public void setOffsetZ(int offsetZ) {
        this.offsetZ = offsetZ;
    }

    /**
     * Stops before any parsing when the placed block carries no custom block, so every value field
     * keeps its initializer.
     */
    public CodeBlock(CodeBlocks codeBlocks, SpoutBlock codeBlock) {
        this.plugin = codeBlocks;
        this.customBlock = codeBlock.getCustomBlock();
        this.customBlockData = codeBlock.getCustomBlockData();
        if (this.customBlock == null) {
            this.valid = false;
            return;
        } else {
            this.valid = true;
        }
        // Parsing runs before validate, and validate returns early once a parser has marked the
        // block invalid.
        getValue(codeBlock);
        validate();
    }

    /**
     * Rebuilds a block from stored strings. The custom block is matched by its plain name,
     * ignoring case, and stays null if none matches. Neither the value block nor validate is
     * consulted, so valid keeps its default of false.
     */
    public CodeBlock(CodeBlocks codeBlocks, String customBlockName, String customBlockData, String offsetX, String offsetY, String offsetZ, String value, String valueData, String valueFunctionName, String valueMaterial, String valueRobotSide) {
        this.plugin = codeBlocks;
        for (CustomBlock cb : codeBlocks.getBlocks().getAll()) {
            if (cb.getName().equalsIgnoreCase(customBlockName)) {
                this.customBlock = cb;
                break;
            }
        }
        // Each numeric field falls back to 0 when its text does not parse; for example, "x" for
        // offsetY gives 0.
        try {
            this.customBlockData = Byte.parseByte(customBlockData);
        } catch (NumberFormatException nfe) {
            this.customBlockData = 0;
        }
        try {
            this.offsetX = Integer.parseInt(offsetX);
        } catch (NumberFormatException nfe) {
            this.offsetX = 0;
        }
        try {
            this.offsetY = Integer.parseInt(offsetY);
        } catch (NumberFormatException nfe) {
            this.offsetY = 0;
        }
        try {
            this.offsetZ = Integer.parseInt(offsetZ);
        } catch (NumberFormatException nfe) {
            this.offsetZ = 0;
        }
        try {
            this.value = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            this.value = 0;
        }
        try {
            this.valueData = Byte.parseByte(valueData);
        } catch (NumberFormatException nfe) {
            this.valueData = 0;
        }
        this.valueFunctionName = valueFunctionName;
        // Unknown names fall back to AIR and the front side.
        try {
            this.valueMaterial = Material.valueOf(valueMaterial);
        } catch (IllegalArgumentException iae) {
            this.valueMaterial = Material.AIR;
        }
        try {
            this.valueRobotSide = RobotSide.valueOf(valueRobotSide);
        } catch (IllegalArgumentException iae) {
            this.valueRobotSide = RobotSide.front;
        }
    }

    /**
     * The parameter block is the one directly above, one step up the y axis. Kinds not listed here
     * leave the value fields at their defaults.
     */
    private void getValue(SpoutBlock codeBlock) {
        Location loc = codeBlock.getLocation().add(0,1,0);
        SpoutBlock valueBlock = (SpoutBlock) codeBlock.getWorld().getBlockAt(loc);
        if (customBlock instanceof CaseBlock || customBlock instanceof IfBlock || customBlock instanceof WhileBlock) {
            getTrueValue(valueBlock);
        } else if (customBlock instanceof ForBlock) {
            getCounterValue(valueBlock);
        } else if (customBlock instanceof FunctionBlock) {
            getNameValue(valueBlock);
        } else if (customBlock instanceof CallFunctionBlock) {
            getNameValue(valueBlock);
        } else if (customBlock instanceof BuildBlock) {
            getBuildBlockValue(valueBlock);
        } else if (customBlock instanceof DestroyBlock || customBlock instanceof DigBlock || customBlock instanceof PickUpBlock || customBlock instanceof PlaceBlock) {
            getLocationValue(valueBlock);
        }
    }

    /**
     * Without a sign, the condition is simply the type and data of the block above, facing front.
     * A sign post instead supplies the material on its first line as a numeric id or a name, the
     * data on its second line and the side on its third.
     */
    private void getTrueValue(SpoutBlock valueBlock) {
        this.valueRobotSide = RobotSide.front;
        this.valueMaterial = valueBlock.getType();
        this.valueData = valueBlock.getData();
        //search for a sign
        if (valueBlock.getType() == Material.SIGN_POST) {
            //detected a sign
            this.valueMaterial = Material.AIR;
            this.valueData = 0;
            Sign sign = (Sign) valueBlock.getState();
            String[] lines = sign.getLines();
            try {
                // A numeric first line is looked up as an id; otherwise the name is matched, and
                // anything unknown becomes AIR.
                this.valueMaterial = Material.getMaterial(Integer.parseInt(lines[0]));
            } catch (NumberFormatException nfe) {
                this.valueMaterial = Material.matchMaterial(lines[0]);
            }
            if (this.valueMaterial == null) {
                this.valueMaterial = Material.AIR;
            }
            try {
                this.valueData = Byte.parseByte(lines[1]);
            } catch (NumberFormatException nfe) {
                this.valueData = 0;
            }
            // Negative data such as "-3" is clamped to 0; text outside the byte range fails to
            // parse and also gives 0.
            if (this.valueData < 0) {
                this.valueData = 0;
            }
            this.valueRobotSide = getSide(lines[2]);
            if (this.valueRobotSide == null) {
                this.valueRobotSide = RobotSide.front;
            }
        }
    }

    /**
     * Reads the loop count from the first non-empty sign line and takes its absolute value, so
     * "-5" gives 5. The loop stops at that line even when it is not a number, which leaves the
     * count at 1. Without a sign post the block is invalid.
     */
    private void getCounterValue(SpoutBlock valueBlock) {
        this.value = 1;
        if (valueBlock.getType() == Material.SIGN_POST) {
            //detected a sign
            Sign sign = (Sign) valueBlock.getState();
            String[] lines = sign.getLines();
            for (String line : lines) {
                if (line.length() <= 0)
                    continue;
                try {
                    this.value = Math.abs(Integer.parseInt(line));
                } catch (NumberFormatException nfe) {}
                break;
            }
            // A parsed 0 is raised to 1, and so is the absolute value of Integer.MIN_VALUE, which
            // stays negative.
            if (this.value <= 0)
                this.value = 1;
        } else {
            this.valid = false;
        }
    }

    /**
     * Takes the first non-empty sign line as the name, for both function definitions and calls. A
     * sign with only blank lines, or no sign post at all, makes the block invalid.
     */
    private void getNameValue(SpoutBlock valueBlock) {
        this.valueFunctionName = null;
        if (valueBlock.getType() == Material.SIGN_POST) {
            //detected a sign
            Sign sign = (Sign) valueBlock.getState();
            String[] lines = sign.getLines();
            for (String line : lines) {
                if (line.length() <= 0)
                    continue;
                valueFunctionName = line;
                break;
            }
            if (this.valueFunctionName == null) {
                this.valid = false;
            }
        } else {
            this.valid = false;
        }
    }

    /**
     * Scans every sign line for the first one that names a side, so the side may be written on any
     * line. With no sign or no match, the side is front.
     */
    private void getLocationValue(SpoutBlock valueBlock) {
        if (valueBlock.getType() == Material.SIGN_POST) {
            //detected a sign
            Sign sign = (Sign) valueBlock.getState();
            String[] lines = sign.getLines();
            for (String line : lines) {
                this.valueRobotSide = getSide(line);
                if (this.valueRobotSide != null) {
                    break;
                }
            }
        }
        if (this.valueRobotSide == null) {
            this.valueRobotSide = RobotSide.front;
        }
    }

    /**
     * Reads the same way as the condition parser: the block above is the material to build unless
     * it is a sign post, whose lines give the material, data and side.
     */
    private void getBuildBlockValue(SpoutBlock valueBlock) {
        this.valueRobotSide = RobotSide.front;
        this.valueMaterial = valueBlock.getType();
        this.valueData = valueBlock.getData();
        //search for a sign
        if (valueMaterial == Material.SIGN_POST) {
            //detected a sign
            this.valueMaterial = Material.AIR;
            this.valueData = 0;
            Sign sign = (Sign) valueBlock.getState();
            String[] lines = sign.getLines();
            try {
                this.valueMaterial = Material.getMaterial(Integer.parseInt(lines[0]));
            } catch (NumberFormatException nfe) {
                this.valueMaterial = Material.matchMaterial(lines[0]);
            }
            if (this.valueMaterial == null) {
                this.valueMaterial = Material.AIR;
            }
            try {
                this.valueData = Byte.parseByte(lines[1]);
            } catch (NumberFormatException nfe) {
                this.valueData = 0;
            }
            if (this.valueData < 0) {
                this.valueData = 0;
            }
            this.valueRobotSide = getSide(lines[2]);
            if (this.valueRobotSide == null) {
                this.valueRobotSide = RobotSide.front;
            }
        }
    }

    /**
     * Looks the kind up among the registered blocks by full name, ignoring case. A match is valid
     * unless it is the robot block or the program-counter block. If no registered block matches,
     * the earlier validity is kept.
     */
    private void validate() {
        if (!this.valid)
            return;
        if (this.customBlock == null) {
            this.valid = true;
            return;
        }
        for (CustomBlock customBlock : this.plugin.getBlocks().getAll()) {
            if (customBlock.getFullName().equalsIgnoreCase(this.customBlock.getFullName())) {
                if (this.customBlock.getFullName().equalsIgnoreCase(this.plugin.getBlocks().getRobotBlock().getFullName()) || this.customBlock.getFullName().equalsIgnoreCase(this.plugin.getBlocks().getProgramCounterBlock().getFullName()))
                    this.valid = false;
                else
                    this.valid = true;
            }
        }
    }

    /**
     * Maps a sign line to a side, ignoring case, and accepts forward, behind, bottom and top as
     * synonyms. Anything else, including an empty line, gives null, so callers can try another
     * line or default to front.
     */
    private RobotSide getSide(String line) {
        if (line.equalsIgnoreCase("front")) {
            return RobotSide.front;
        } else if (line.equalsIgnoreCase("forward")) {
            return RobotSide.front;
        } else if (line.equalsIgnoreCase("back")) {
            return RobotSide.back;
        } else if (line.equalsIgnoreCase("behind")) {
            return RobotSide.back;
        } else if (line.equalsIgnoreCase("down")) {
            return RobotSide.down;
        } else if (line.equalsIgnoreCase("bottom")) {
            return RobotSide.down;
        } else if (line.equalsIgnoreCase("up")) {
            return RobotSide.up;
        } else if (line.equalsIgnoreCase("top")) {
            return RobotSide.up;
        } else if (line.equalsIgnoreCase("left")) {
            return RobotSide.left;
        } else if (line.equalsIgnoreCase("right")) {
            return RobotSide.right;
        } else {
            return null;
        }
    }

    public boolean isValid() {
        return this.valid;
    }

    public CustomBlock getCustomBlock() {
        return this.customBlock;
    }

    public byte getCustomBlockData() {
        return this.customBlockData;
    }

    public int getValue() {
        return this.value;
    }

    public RobotSide getValueRobotSide() {
        return this.valueRobotSide;
    }

    public Material getValueMaterial() {
        return this.valueMaterial;
    }

    public byte getValueData() {
        return this.valueData;
    }

    public String getValueFunctionName() {
        return this.valueFunctionName;
    }
}
