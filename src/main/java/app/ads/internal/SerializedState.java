/*
 * Holds five descriptive values that round-trip through an integer-keyed map: label is 0, duration
 * 1, mimeType 2, path 3 and owner 4. The string constructor restores them through
 * ParcelableMap.deserialize, and toMap writes them back under the same keys.
 */
package app.ads.internal;

import java.util.HashMap;

import obfuse.NPStringFog;

public final class SerializedState extends ParcelableMap<Integer, Object> {
    public String label;
    public long duration;
    public String owner;
    public String path;
    public String mimeType;

    public SerializedState() {
        String empty = NPStringFog.decode("");
        label = empty;
        // -1 stands for a duration that was never set.
        duration = -1;
        mimeType = empty;
        path = empty;
        owner = empty;
    }

    public SerializedState(String serializedMap) {
        String empty = NPStringFog.decode("");
        label = empty;
        duration = -1;
        mimeType = empty;
        path = empty;
        owner = empty;
        // When deserialize returns null, every field keeps its default.
        HashMap<Integer, Object> map = ParcelableMap.deserialize(serializedMap);
        if (map != null) {
            label = map.get(0) == null ? empty : (String) map.get(0);
            // The stored value must be a Long, because it is cast directly.
            duration = map.get(1) != null ? ((Long) map.get(1)).longValue() : -1;
            mimeType = map.get(2) == null ? empty : (String) map.get(2);
            path = map.get(3) == null ? empty : (String) map.get(3);
            owner = map.get(4) != null ? (String) map.get(4) : empty;
        }
    }

    @Override
    public final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(0, label);
        hashMap.put(4, owner);
        hashMap.put(3, path);
        hashMap.put(2, mimeType);
        hashMap.put(1, duration);
        return hashMap;
    }
}
