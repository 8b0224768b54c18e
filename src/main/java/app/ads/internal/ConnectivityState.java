package app.ads.internal;

/** The network state as the program store reports it. */
public final class ConnectivityState {
    public final DiagnosticsReporter diagnostics;

    public ConnectivityState(DiagnosticsReporter diagnostics) {
        this.diagnostics = diagnostics;
    }
}
