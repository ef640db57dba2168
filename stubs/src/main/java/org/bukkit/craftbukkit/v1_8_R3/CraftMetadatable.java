// Part of the stand-in server: the metadata that blocks and players hold, by key.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

public abstract class CraftMetadatable implements Metadatable {
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    @Override
    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
        values.removeIf(old -> old.getOwningPlugin() == value.getOwningPlugin());
        values.add(value);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        // The caller gets a modifiable copy here, where Bukkit's list is read-only and throws when
        // added to.
        return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
    }

    @Override
    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> values = metadata.get(key);
        if (values == null) return;
        values.removeIf(value -> value.getOwningPlugin() == owningPlugin);
        if (values.isEmpty()) metadata.remove(key);
    }

    protected String metadataKeys() {
        return metadata.isEmpty() ? "" : " metadata=" + metadata.keySet();
    }
}
