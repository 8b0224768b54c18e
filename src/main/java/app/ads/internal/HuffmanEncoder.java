package app.ads.internal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.PriorityQueue;

/** Encodes a text with the Huffman code of its own bytes: each byte's code, the bits packed from the highest. */
public final class HuffmanEncoder extends Encoder {
    private static final class Node {
        final int count;
        final int symbol;
        final Node left;
        final Node right;

        Node(int count, int symbol, Node left, Node right) {
            this.count = count;
            this.symbol = symbol;
            this.left = left;
            this.right = right;
        }
    }

    @Override
    public byte[] hash(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int[] counts = new int[256];
        for (byte b : data) {
            counts[b & 255]++;
        }
        // Fewer counts first; ties go to the lower symbol, so that a text always has the same code.
        PriorityQueue<Node> queue = new PriorityQueue<>((a, b) -> a.count != b.count ? Integer.compare(a.count, b.count)
                : Integer.compare(a.symbol, b.symbol));
        for (int i = 0; i < 256; i++) {
            if (counts[i] > 0) {
                queue.add(new Node(counts[i], i, null, null));
            }
        }
        if (queue.isEmpty()) {
            return new byte[0];
        }
        while (queue.size() > 1) {
            Node a = queue.poll();
            Node b = queue.poll();
            queue.add(new Node(a.count + b.count, Math.min(a.symbol, b.symbol), a, b));
        }
        String[] codes = new String[256];
        assign(queue.poll(), "", codes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int current = 0;
        int bits = 0;
        for (byte b : data) {
            for (char bit : codes[b & 255].toCharArray()) {
                current = (current << 1) | (bit - '0');
                if (++bits == 8) {
                    out.write(current);
                    current = 0;
                    bits = 0;
                }
            }
        }
        if (bits > 0) {
            out.write(current << (8 - bits));
        }
        return out.toByteArray();
    }

    private static void assign(Node node, String code, String[] codes) {
        if (node.left == null) {
            codes[node.symbol] = code.isEmpty() ? "0" : code;
            return;
        }
        assign(node.left, code + '0', codes);
        assign(node.right, code + '1', codes);
    }
}
