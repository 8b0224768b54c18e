package app.ads.internal;

/** A piece of the SDK's service: the reporter of the SDK's crashes (for the signal and telemetry parts, which call it). */
public interface CrashReporter {
}
