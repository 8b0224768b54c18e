package app.remote.client.util;

/** The names of the queue repeat modes (0 off, 1 all, 2 single, 3 all shuffled) in the library's requests. */
public final class CodeNames {
    static final String[] REPEAT_MODES = {"off", "all", "single", "shuffle"};

    private CodeNames() {
    }

    /** The name of a repeat mode, null for an unknown one. */
    public static String forValue(int mode) {
        return mode >= 0 && mode < REPEAT_MODES.length ? REPEAT_MODES[mode] : null;
    }

    public static String forValue(Integer mode) {
        return mode == null ? null : forValue(mode.intValue());
    }
}
