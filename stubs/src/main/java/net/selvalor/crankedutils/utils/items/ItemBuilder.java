// Stand-in for the maker's CrankedUtils: builds items with a name and lore ('&' colours on
// colorize()). It works on a copy of the item it is given.
package net.selvalor.crankedutils.utils.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material material, int amount, short data, String name, String... lore) {
        this(material, amount, data);
        setName(name);
        setLore(lore);
    }

    public ItemBuilder(Material material, String name, String... lore) {
        this(material, 1, (short) 0, name, lore);
    }

    public ItemBuilder(Material material, int amount, short data) {
        this(new ItemStack(material, amount, data));
    }

    public ItemBuilder(ItemStack item) {
        this.item = item.clone();
        this.meta = this.item.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        return setLore(Arrays.asList(lore));
    }

    public ItemBuilder setLore(List<String> lore) {
        meta.setLore(lore);
        return this;
    }

    public List<String> getLore() {
        return meta.hasLore() ? meta.getLore() : new ArrayList<>();
    }

    public ItemBuilder addLore(String line) {
        List<String> lore = getLore();
        lore.add(line);
        return setLore(lore);
    }

    public ItemBuilder colorize() {
        if (meta.hasDisplayName()) meta.setDisplayName(CC.translate(meta.getDisplayName()));
        return setLore(getLore().stream().map(CC::translate).collect(Collectors.toList()));
    }

    public ItemStack build() {
        ItemStack built = item.clone();
        built.setItemMeta(meta);
        return built;
    }
}
