package app.ads.internal;

/** A source that an mp4 box reader walks by position. */
public interface ByteChannelSource extends DataSource {
}
