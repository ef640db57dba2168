// Stand-in for NBT-API's NBTCompound: a compound inside an item's NBT tag.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

public class NBTCompound {
    private final NBTCompound parent;
    private final String name;

    NBTCompound(NBTCompound parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    /** The tag this compound reads and writes; null when absent and create is false. */
    NBTTagCompound tag(boolean create) {
        NBTTagCompound parentTag = parent.tag(create);
        if (parentTag == null || !parentTag.hasKey(name) && !create) return null;
        if (!parentTag.hasKey(name)) parentTag.set(name, new NBTTagCompound());
        return parentTag.getCompound(name);
    }

    public boolean hasKey(String key) {
        NBTTagCompound tag = tag(false);
        return tag != null && tag.hasKey(key);
    }

    public String getString(String key) {
        NBTTagCompound tag = tag(false);
        return tag == null ? null : tag.getString(key);
    }

    public void setString(String key, String value) {
        tag(true).setString(key, value);
    }

    public Boolean getBoolean(String key) {
        NBTTagCompound tag = tag(false);
        return tag != null && tag.getBoolean(key);
    }

    public void setBoolean(String key, Boolean value) {
        tag(true).setBoolean(key, value);
    }

    public NBTCompound getCompound(String key) {
        return hasKey(key) ? new NBTCompound(this, key) : null;
    }

    public NBTCompound getOrCreateCompound(String key) {
        tag(true);
        NBTCompound compound = new NBTCompound(this, key);
        compound.tag(true);
        return compound;
    }
}
