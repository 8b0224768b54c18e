package app.ads.internal;

/** Once a waterfall's ad loads, keeps its response and the builder of its tracking URLs in the ad store. */
public final class ResponseRecorder implements Runnable {
    public final AdRequestEnvelope envelope;
    public final AdStore store;
    public final TrackingUrlBuilder urls;

    public ResponseRecorder(AdRequestEnvelope envelope, AdStore store, TrackingUrlBuilder urls) {
        this.envelope = envelope;
        this.store = store;
        this.urls = urls;
    }

    @Override
    public void run() {
        store.add(this);
    }
}
