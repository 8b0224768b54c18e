package app.ads.internal;

/** A piece of the SDK's service: the service's time source (for the signal and telemetry parts, which call it). */
public interface TimeProvider {
}
