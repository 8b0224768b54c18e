package app.ads.internal;

import java.util.Comparator;

/** Puts the phrase with the highest hash at the head of a signature's queue, so that it is the first to give way. */
public final class NodeComparator implements Comparator<HeapNode> {
    public NodeComparator(TextCompressor compressor) {
    }

    @Override
    public int compare(HeapNode a, HeapNode b) {
        return Long.compare(b.key, a.key);
    }
}
