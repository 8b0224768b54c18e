package app.ads.internal;

/** Destroys the engine of a closer that is closed and holds no permit. */
public final class FinishCallback implements ValueListener<CacheCallback> {
    public FinishCallback(ReferenceCountedCloser closer) {
    }

    @Override
    public final void onResult(CacheCallback engine) {
        engine.destroy();
    }
}
