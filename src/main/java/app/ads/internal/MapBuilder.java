package app.ads.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A provider of a map whose values its keys' providers give. */
public final class MapBuilder<K, V> {
    private final Map<K, DefaultValueInterface<? extends V>> providers;

    MapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    public MapBuilder<K, V> put(K key, DefaultValueInterface<? extends V> provider) {
        providers.put(key, provider);
        return this;
    }

    public Provider<Map<K, V>> build() {
        Map<K, DefaultValueInterface<? extends V>> entries = new LinkedHashMap<>(providers);
        return new Provider<Map<K, V>>() {
            @Override
            public Map<K, V> get() {
                Map<K, V> values = new LinkedHashMap<>();
                for (Map.Entry<K, DefaultValueInterface<? extends V>> entry : entries.entrySet()) {
                    values.put(entry.getKey(), entry.getValue().get());
                }
                return Collections.unmodifiableMap(values);
            }
        };
    }
}
