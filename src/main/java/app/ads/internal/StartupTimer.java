package app.ads.internal;

/** A piece of the SDK's service: the timer of the SDK's start (for the signal and telemetry parts, which call it). */
public interface StartupTimer {
}
