// Stand-in for Forge 47's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    /**
     * Accepts entries at any time; Forge rejects registration once its registries are frozen.
     */
    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }

    public ResourceLocation getKey(V value) { return keys.get(value); }
    // the default entry for an id it doesn't hold
    public V getValue(ResourceLocation key) { return values.getOrDefault(key, values.get(defaultKey)); }
}
