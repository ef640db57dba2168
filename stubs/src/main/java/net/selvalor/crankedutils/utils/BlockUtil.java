// Stand-in for the maker's CrankedUtils: sets blocks by 1.8 material id.
package net.selvalor.crankedutils.utils;

import org.bukkit.Material;
import org.bukkit.block.Block;

public final class BlockUtil {
    private BlockUtil() {
    }

    public static void setBlockFast(Block block, int id, byte data, boolean applyPhysics) {
        block.setType(Material.getMaterial(id));
    }

    public static void setAir(Block block, boolean applyPhysics) {
        block.setType(Material.AIR);
    }
}
