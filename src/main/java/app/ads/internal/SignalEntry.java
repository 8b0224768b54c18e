package app.ads.internal;

/** A stored signal program: its header, and whether it is older than an age. */
public interface SignalEntry {
    TimingInfo getInfo();

    boolean isExpired(long maxAgeSeconds);
}
