package app.ads.internal;

/** Completes an ad's pipeline future when its adapter has loaded the ad, or failed to. */
public final class AdapterLoadCallback {
    public final AdLoadPipeline<?, ?, ?> pipeline;
    public final AdapterHolder adapter;
    public final SafeFuture<Object> future;

    public AdapterLoadCallback(AdLoadPipeline<?, ?, ?> pipeline, AdapterHolder adapter, SafeFuture future) {
        this.pipeline = pipeline;
        this.adapter = adapter;
        this.future = future;
    }

    public void onAdLoaded() {
        future.setResult(null);
    }

    public void onAdFailedToLoad(AdError error) {
        future.setException(new AdException(3, error));
    }
}
