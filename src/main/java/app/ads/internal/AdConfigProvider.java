package app.ads.internal;

/** A piece of the SDK's service: the SDK version of the service's requests (for the signal and telemetry parts, which call it). */
public interface AdConfigProvider {
}
