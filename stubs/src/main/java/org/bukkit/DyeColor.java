// Stand-in for Bukkit 1.8.8's org.bukkit.DyeColor: the colours in use, with their wool data.
package org.bukkit;

public enum DyeColor {
    /**
     * GRAY is the only colour here, where Bukkit has sixteen.
     */
    GRAY((byte) 7);

    private final byte data;

    DyeColor(byte data) {
        this.data = data;
    }

    public byte getData() {
        return data;
    }
}
