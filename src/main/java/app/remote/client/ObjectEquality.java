package app.remote.client;

import app.availability.common.HashUtils;

import org.json.JSONArray;
import org.json.JSONException;

/** Small rules of the cast library: equality, log tags, times (seconds in messages, ms here), namespace check. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean equal(Object a, Object b) {
        return HashUtils.equal(a, b);
    }

    public static String createTag(String name) {
        return name == null || name.isEmpty() ? "Cast" : "Cast." + name;
    }

    public static double millisToSeconds(long ms) {
        return ms / 1000.0;
    }

    public static long toLong(double seconds) {
        return (long) (seconds * 1000.0);
    }

    public static long[] toLongArray(JSONArray array) throws JSONException {
        long[] values = new long[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.getLong(i);
        }
        return values;
    }

    /** A channel needs a namespace. */
    public static void validate(String namespace) {
        if (namespace == null) {
            throw new IllegalArgumentException("Namespace cannot be null");
        }
    }
}
