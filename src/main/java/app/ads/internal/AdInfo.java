package app.ads.internal;

/** A sink of the SDK's telemetry events. */
public interface AdInfo {
}
