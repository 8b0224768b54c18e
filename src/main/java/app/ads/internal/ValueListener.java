package app.ads.internal;

/** Hears the value of a {@link CallbackBase} once it is attached. */
public interface ValueListener<T> {
    void onResult(T value);
}
