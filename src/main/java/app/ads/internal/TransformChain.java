package app.ads.internal;

/** The sealer's twelve block transforms. */
public final class TransformChain {
    public final BlockTransform[] transforms = new BlockTransform[12];

    public TransformChain() {
        for (int i = 0; i < transforms.length; i++) {
            transforms[i] = new BlockTransform(2 * i + 3, 17 * i + 5, 0x5A ^ (31 * i));
        }
    }
}
