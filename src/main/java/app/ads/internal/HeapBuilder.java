package app.ads.internal;

import java.nio.charset.StandardCharsets;
import java.util.PriorityQueue;

/** Collects the phrases of a line into a text signature: those with the lowest hashes, at most the queue's capacity. */
public final class HeapBuilder {
    private HeapBuilder() {
    }

    /** Each run of up to {@code length} words (the whole line when it is shorter) is a phrase. */
    public static void collect(String[] words, int capacity, int length, PriorityQueue<HeapNode> queue) {
        int size = Math.min(length, words.length);
        for (int start = 0; start + size <= words.length; start++) {
            StringBuilder phrase = new StringBuilder();
            for (int i = start; i < start + size; i++) {
                phrase.append(i > start ? " " : "").append(words[i]);
            }
            String text = phrase.toString();
            HeapNode node = new HeapNode(hash(text), text);
            boolean present = false;
            for (HeapNode other : queue) {
                present |= other.key == node.key && other.data.equals(text);
            }
            if (present) {
                continue;
            }
            if (queue.size() < capacity) {
                queue.add(node);
            } else if (!queue.isEmpty() && node.key < queue.peek().key) {
                queue.poll();
                queue.add(node);
            }
        }
    }

    /** FNV-1a over the phrase's UTF-8 bytes. */
    static long hash(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash = (hash ^ (b & 255)) * 0x100000001b3L;
        }
        return hash;
    }
}
