package app.ads.internal;

/** Hears whether an operation completed. */
public interface CompletionListener {
    void onResult(boolean result);
}
