package app.ads.internal;

/** Hands the closer's engine to one of its permits. */
public final class PermitCallback implements ValueListener<CacheCallback> {
    private final Permit permit;

    public PermitCallback(ReferenceCountedCloser closer, Permit permit) {
        this.permit = permit;
    }

    @Override
    public final void onResult(CacheCallback engine) {
        permit.attach(engine);
    }
}
