package app.ads.internal;

/** A piece of the SDK's service: the app's permissions as the signals read them (for the signal and telemetry parts, which call it). */
public interface PermissionManager {
}
