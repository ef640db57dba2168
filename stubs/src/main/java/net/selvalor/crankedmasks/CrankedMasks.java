// Stand-in for the maker's CrankedMasks plug-in: its register of masks ("leviathan").
package net.selvalor.crankedmasks;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class CrankedMasks extends JavaPlugin {
    private static CrankedMasks instance;
    private final MasksRegister masksRegister = new MasksRegister();

    @Override
    public void onEnable() {
        instance = this;
        masksRegister.masks.put("leviathan", new Mask("leviathan"));
    }

    public static CrankedMasks getInstance() {
        return instance;
    }

    public MasksRegister getMasksRegister() {
        return masksRegister;
    }

    public static class MasksRegister {
        private final Map<String, Mask> masks = new HashMap<>();

        public Mask getMaskFromID(String id) {
            return masks.get(id);
        }
    }

    public static class Mask {
        private final String id;

        Mask(String id) {
            this.id = id;
        }

        public String getID() {
            return id;
        }
    }
}
