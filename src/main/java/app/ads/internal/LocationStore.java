package app.ads.internal;

/** A piece of the SDK's service: the location that the signals read (for the signal and telemetry parts, which call it). */
public interface LocationStore {
}
