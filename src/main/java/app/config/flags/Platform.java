package app.config.flags;

/** What the runtime runs on: Android's memory class is there on a device (not under Robolectric). */
public final class Platform {
    private static final Class<?> MEMORY_CLASS = find("libcore.io.Memory");
    private static final boolean ROBOLECTRIC = find("org.robolectric.Robolectric") != null;

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Class<?> getMemoryClass() {
        return MEMORY_CLASS;
    }

    public static boolean isAndroid() {
        return MEMORY_CLASS != null && !ROBOLECTRIC;
    }
}
