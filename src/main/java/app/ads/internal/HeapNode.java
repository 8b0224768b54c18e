package app.ads.internal;

/** A phrase of a text signature (TextCompressor) with the hash that ranks it. */
public final class HeapNode {
    public final long key;
    public final String data;

    public HeapNode(long key, String data) {
        this.key = key;
        this.data = data;
    }
}
