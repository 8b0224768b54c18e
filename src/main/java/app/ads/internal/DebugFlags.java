package app.ads.internal;

/** The ad SDK's debug switches: whether an ad video's frame rates and frame hashes are reported when it ends. */
public final class DebugFlags {
    public static final TypedFlag<Boolean> REPORT_FRAME_HASHES = TypedFlag.ofBoolean("report_frame_hashes", false);

    private DebugFlags() {
    }
}
