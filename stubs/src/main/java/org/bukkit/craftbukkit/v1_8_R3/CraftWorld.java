// Part of the stand-in server: a flat world (grass up to y 63, air above) with a PvP flag.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftWorld implements World {
    private final String name;
    private final Map<String, CraftBlock> blocks = new HashMap<>();
    /**
     * PvP starts on for every world, where a real server takes it from its settings.
     */
    private boolean pvp = true;

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean getPVP() {
        return pvp;
    }

    @Override
    public void setPVP(boolean pvp) {
        this.pvp = pvp;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z,
                key -> new CraftBlock(key, y < 64 ? Material.GRASS : Material.AIR));
    }

    static final class CraftBlock extends CraftMetadatable implements Block {
        private final String position;
        private Material type;

        private CraftBlock(String position, Material type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public Material getType() {
            return type;
        }

        @Override
        public void setType(Material type) {
            this.type = type;
        }

        @Override
        public boolean isLiquid() {
            return type == Material.WATER || type == Material.STATIONARY_WATER
                    || type == Material.LAVA || type == Material.STATIONARY_LAVA;
        }

        @Override
        public String toString() {
            return position + " " + type + metadataKeys();
        }
    }
}
