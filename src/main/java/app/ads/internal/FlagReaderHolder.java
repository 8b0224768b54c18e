package app.ads.internal;

/** The reader of the {@link TypedFlag}s; none until the flag store is open. */
public final class FlagReaderHolder {
    private static volatile FlagReader reader;

    private FlagReaderHolder() {
    }

    public static FlagReader get() {
        return reader;
    }

    static void set(FlagReader flagReader) {
        reader = flagReader;
    }
}
