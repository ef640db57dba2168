// Stand-in for Bukkit 1.8.8's org.bukkit.Material: the materials in use, with their 1.8 ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11),
    WEB(30), OBSIDIAN(49), IRON_FENCE(101), STAINED_GLASS_PANE(160), ARROW(262), DIAMOND_SWORD(276, 1, 1561),
    DIAMOND_HELMET(310, 1, 363), DIAMOND_CHESTPLATE(311, 1, 528), DIAMOND_LEGGINGS(312, 1, 495), DIAMOND_BOOTS(313, 1, 429),
    BOOK(340), POTION(373, 1, 0), SKULL_ITEM(397), NETHER_STAR(399), LEASH(420);

    private final int id;
    private final int maxStackSize;
    private final short maxDurability;

    Material(int id) {
        this(id, 64, 0);
    }

    Material(int id, int maxStackSize, int maxDurability) {
        this.id = id;
        this.maxStackSize = maxStackSize;
        this.maxDurability = (short) maxDurability;
    }

    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }

    public static Material matchMaterial(String name) {
        try {
            return getMaterial(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            for (Material material : values()) {
                // Only each single space becomes an underscore here, where Bukkit also collapses
                // runs of whitespace and drops non-word characters, so a name such as
                // diamond-sword matches there but not here.
                if (material.name().equalsIgnoreCase(name.replace(' ', '_'))) return material;
            }
            return null;
        }
    }
}
