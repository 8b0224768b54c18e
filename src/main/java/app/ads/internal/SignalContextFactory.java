package app.ads.internal;

/** Provides the SDK's part of the signals. */
public final class SignalContextFactory implements Provider<SignalConfig> {
    @Override
    public SignalConfig get() {
        return new SignalConfig();
    }
}
