// Stand-in for the maker's CrankedArmor plug-in: its register of armour sets ("reaper").
package net.selvalor.crankedarmor;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class CrankedArmor extends JavaPlugin {
    private static CrankedArmor instance;
    private final ArmorSetRegister armorSetRegister = new ArmorSetRegister();

    @Override
    public void onEnable() {
        instance = this;
        armorSetRegister.register(new ArmorSet("reaper"));
    }

    public static CrankedArmor getInstance() {
        return instance;
    }

    public ArmorSetRegister getArmorSetRegister() {
        return armorSetRegister;
    }

    public static class ArmorSetRegister {
        private final Map<String, ArmorSet> sets = new HashMap<>();

        void register(ArmorSet set) {
            sets.put(set.getID(), set);
        }

        public ArmorSet getArmorSetFromID(String id) {
            return sets.get(id);
        }
    }

    public static class ArmorSet {
        private final String id;

        ArmorSet(String id) {
            this.id = id;
        }

        public String getID() {
            return id;
        }
    }
}
