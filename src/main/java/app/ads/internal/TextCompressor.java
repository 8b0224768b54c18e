/*
 * Lowercases a list of words, joins them with newlines and splits the text again on a decoded
 * delimiter. Each piece is split into parts by WordSplitter and passed, with the capacity and the
 * number 6, to HeapBuilder.collect, which works on one shared priority queue. The data of every
 * queued node is then encoded and written to a CompressedBuffer, whose text is returned.
 */
package app.ads.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.PriorityQueue;

import obfuse.NPStringFog;

public final class TextCompressor {
    public final int capacity;
    public final Encoder encoder;

    public TextCompressor(int capacity) {
        this.encoder = new HuffmanEncoder();
        this.capacity = capacity;
    }

    public final String compress(ArrayList<String> words) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        int len = words.size();
        while (i < len) {
            builder.append(words.get(i).toLowerCase(Locale.US));
            builder.append('\n');
            i++;
        }
        String[] split = builder.toString().split(NPStringFog.decode(""));
        // When splitting leaves no pieces, the decoded default string is returned and no buffer is
        // built.
        if (split.length == 0) {
            return NPStringFog.decode("");
        }
        CompressedBuffer buffer = new CompressedBuffer();
        // capacity sets only the queue's initial size here; the same value is also passed to
        // HeapBuilder.collect.
        PriorityQueue<HeapNode> queue = new PriorityQueue<>(capacity, new NodeComparator(this));
        i = 0;
        while (i < split.length) {
            String[] parts = WordSplitter.split(split[i], false);
            if (parts.length != 0) {
                HeapBuilder.collect(parts, capacity, 6, queue);
            }
            i++;
        }
        // Iterating a PriorityQueue visits nodes in its internal array order, not in comparator
        // order.
        for (HeapNode node : queue) {
            try {
                byte[] bs = encoder.encode(node.data);
                buffer.out.write(bs);
            } catch (IOException e) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
                // An encoding failure stops the loop, and whatever was written before it is still
                // returned.
                break;
            }
        }
        return buffer.toString();
    }
}
