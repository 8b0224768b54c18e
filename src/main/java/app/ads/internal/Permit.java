package app.ads.internal;

/** One hold of a shared script engine: the engine once its closer has it; released once, back to the closer. */
public final class Permit extends CallbackBase<CacheCallback> {
    private final ReferenceCountedCloser closer;
    private boolean released;

    public Permit(ReferenceCountedCloser closer) {
        this.closer = closer;
    }

    public final void release() {
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
        }
        reset();
        closer.release();
    }
}
