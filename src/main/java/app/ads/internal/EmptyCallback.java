package app.ads.internal;

/** A pipeline's callback that hears nothing (also the failure callback of a closer that has finished). */
public final class EmptyCallback implements Completable {
    public EmptyCallback(Object unused) {
    }

    public EmptyCallback() {
    }

    @Override
    public void onComplete() {
    }
}
