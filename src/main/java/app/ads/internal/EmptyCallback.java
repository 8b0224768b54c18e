package app.ads.internal;

/** A pipeline's callback that hears nothing. */
public final class EmptyCallback {
    public EmptyCallback(Object unused) {
    }
}
