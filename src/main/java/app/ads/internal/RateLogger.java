package app.ads.internal;

/** A piece of the SDK's service: the logger of the offline-click events (for the signal and telemetry parts, which call it). */
public interface RateLogger {
}
