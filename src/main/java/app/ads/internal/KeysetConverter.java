package app.ads.internal;

/** Makes a checked keyset usable. */
public final class KeysetConverter {
    private KeysetConverter() {
    }

    public static LoadedKeyset fromProto(Keyset keyset) {
        return new LoadedKeyset(keyset);
    }
}
