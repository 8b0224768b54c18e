package ads.webview;

/** Hears the signal provider's compatibility check: each program version's result goes to its diagnostics. */
public final class SignalInitCallback {
    private final DelegatingSignalProvider provider;

    public SignalInitCallback(DelegatingSignalProvider provider) {
        this.provider = provider;
    }

    public void onChecked(int version, boolean supported) {
        DelegatingSignalProvider.getSignalManager(provider).reportEvent(5019, version + (supported ? " supported" : " unsupported"));
    }
}
