package app.ads.internal;

/** The flags of the ad views: the close button's padding, in dp. */
public final class FlagDefinitions {
    public static final Flag<Integer> overlayPadding = new Flag<>(ConfigFlag.ofInt(1, "overlayPadding", 4));

    private FlagDefinitions() {
    }
}
