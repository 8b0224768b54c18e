package app.availability.util;

import java.util.HashMap;
import java.util.Map;

/** Maps from key and value arrays. */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> toMap(K[] keys, V[] values) {
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }
}
