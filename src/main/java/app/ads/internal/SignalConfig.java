package app.ads.internal;

/** The SDK's part of the signals: its version. */
public final class SignalConfig {
    public final int version = LocalAdModule.VERSION;
}
