package app.ads.internal;

/** Hears that a {@link CallbackBase} was reset without a value. */
public interface Completable {
    void onComplete();
}
