package app.ads.internal;

/**
 * One transform of a 256-byte block: byte i of the output is the input's byte at (i * step + offset) mod 256 (a
 * permutation, for an odd step), xor-ed with a mask.
 */
public final class BlockTransform {
    private final int step;
    private final int offset;
    private final int mask;

    public BlockTransform(int step, int offset, int mask) {
        this.step = step | 1;
        this.offset = offset;
        this.mask = mask;
    }

    public void apply(byte[] input, byte[] output) {
        for (int i = 0; i < 256; i++) {
            output[i] = (byte) (input[(i * step + offset) & 0xFF] ^ mask);
        }
    }
}
