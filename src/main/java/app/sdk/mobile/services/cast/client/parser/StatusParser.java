package app.sdk.mobile.services.cast.client.parser;

import app.remote.client.util.CodeNames;

/** Reads a repeat mode's name back into its number ({@link CodeNames} writes it). */
public final class StatusParser {
    private StatusParser() {
    }

    /** The repeat mode of the name, null for an unknown name. */
    public static Integer parse(String name) {
        for (int mode = 0; ; mode++) {
            String known = CodeNames.forValue(mode);
            if (known == null || known.equals(name)) {
                return known == null ? null : mode;
            }
        }
    }
}
