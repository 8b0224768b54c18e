package app.ads.internal;

/** The status that the SDK's initializer keeps for an adapter. */
public final class AdapterInitStatus extends AdItem {
    public AdapterInitStatus(String name, boolean isReady, int latency, String description) {
        super(name, isReady, latency, description);
    }
}
