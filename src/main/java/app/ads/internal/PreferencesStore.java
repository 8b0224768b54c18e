package app.ads.internal;

/** A piece of the SDK's service: the preferences that the signals read (for the signal and telemetry parts, which call it). */
public interface PreferencesStore {
}
