package app.ads.internal;

/**
 * Hears the transfers of a source: their start with the spec, and the bytes read. The player copy's listener is typed by
 * the sources it hears, but hands the source on as a plain object.
 */
public interface TransferListener<S> {
    void onTrackChanged(Object source, DataSpec spec);

    void onBytesTransferred(Object source, int bytes);
}
