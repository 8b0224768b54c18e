package app.ads.internal;

/** The ad player's own hearing of a caching source: the source that opened, and the bytes it served. */
public interface MediaTransferListener {
    void handleSource(DataSource source, DataSpec spec);

    void onBufferedBytes(DataSource source, int bytes);
}
