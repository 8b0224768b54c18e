package app.ads.internal;

/** The clock of the signal tasks that time their parts. */
public final class TimeSource {
}
