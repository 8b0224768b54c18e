package app.ads.internal;

/** The viewability flags, under the names the overlay tracker reads them by. */
public final class Flags {
    public static final ConfigFlag<Boolean> DETAILED_SESSION_ENABLED = ConfigFlags.omidSessionFlag;
    public static final ConfigFlag<Boolean> SESSION_EVENT_ENABLED = ConfigFlags.omidTrackingFlag;

    private Flags() {
    }
}
