package app.ads.internal;

/** A piece of the SDK's service: the web view's user agent (for the signal and telemetry parts, which call it). */
public interface UserAgentProvider {
}
