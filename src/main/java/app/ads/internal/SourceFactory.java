package app.ads.internal;

/** Makes a fresh {@link DataSource} for each load of a media source. */
public interface SourceFactory {
    DataSource createSource();
}
