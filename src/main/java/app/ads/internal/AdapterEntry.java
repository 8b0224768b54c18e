package app.ads.internal;

/** What the adapter cache tells of an adapter: its version, when it gave one. */
public final class AdapterEntry {
    public final IntTriple version;

    public AdapterEntry(IntTriple version) {
        this.version = version;
    }
}
