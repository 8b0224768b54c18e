package app.config.flags;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Flag values given by the override file, by store address and flag name. */
public final class FlagOverrides implements FlagResolver {
    private final Map<String, Map<String, String>> values = new HashMap<>();

    /** Reads lines {@code <store uri> TAB <flag name> TAB <value>}; blank lines and lines from '#' are skipped. */
    public static FlagOverrides parse(Iterable<String> lines) {
        FlagOverrides overrides = new FlagOverrides();
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t", 3);
            if (parts.length < 3) {
                throw new IllegalArgumentException(line);
            }
            Map<String, String> store = overrides.values.get(parts[0]);
            if (store == null) {
                store = new HashMap<>();
                overrides.values.put(parts[0], store);
            }
            store.put(parts[1], parts[2]);
        }
        return overrides;
    }

    @Override
    public String find(Uri uri, String path, String prefix, String name) {
        Map<String, String> store = values.get(uri == null ? path : uri.toString());
        return store == null ? null : store.get(prefix == null ? name : prefix + name);
    }
}
