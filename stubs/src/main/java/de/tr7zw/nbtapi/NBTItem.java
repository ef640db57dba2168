// Stand-in for NBT-API's NBTItem: works on a copy of the item, whose tag is kept where the server
// keeps it (the tag triumph-gui uses too); getItem() returns that copy.
package de.tr7zw.nbtapi;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;

public class NBTItem extends NBTCompound {
    private final ItemStack handle;

    public NBTItem(org.bukkit.inventory.ItemStack item) {
        super(null, null);
        this.handle = CraftItemStack.asNMSCopy(item);
    }

    @Override
    NBTTagCompound tag(boolean create) {
        if (!handle.hasTag() && create) handle.setTag(new NBTTagCompound());
        return handle.getTag();
    }

    public boolean hasNBTData() {
        return handle.hasTag() && !handle.getTag().isEmpty();
    }

    public org.bukkit.inventory.ItemStack getItem() {
        return CraftItemStack.asBukkitCopy(handle);
    }
}
