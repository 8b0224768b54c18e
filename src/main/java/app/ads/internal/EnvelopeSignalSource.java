package app.ads.internal;

import android.content.Context;

/** The signal programs of the newer store (kept like {@link AssetStore}'s); nothing is stored while it is off. */
public final class EnvelopeSignalSource {
    private final AssetStore store;
    private final boolean enabled;

    public EnvelopeSignalSource(Context context, ArchType archType, ConnectivityState connectivity, boolean enabled) {
        this.store = new AssetStore(context, archType);
        this.enabled = enabled;
    }

    public SignalEntry loadCurrent(int version) {
        return store.loadCurrent(version);
    }

    public boolean storeEnvelope(Envelope envelope) {
        return enabled && store.saveBundle(envelope, null);
    }

    public boolean storeEnvelopeWithCallback(Envelope envelope, RefreshCallback callback) {
        return enabled && store.saveBundle(envelope, callback);
    }
}
