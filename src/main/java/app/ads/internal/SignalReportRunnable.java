/*
 * When run, calls the static SignalReporter.sendEvent once with the stored reporter and a fixed
 * event name. The arguments are a two-element array pairing a fixed key with the boolean rendered
 * as "true" or "false".
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * Passes a boolean value to a SignalReporter when run.
 */
public final class SignalReportRunnable implements Runnable {
    public final SignalReporter owner;

    public final boolean value;

    public SignalReportRunnable(SignalReporter reporter, boolean value) {
        this.owner = reporter;
        this.value = value;
    }

    @Override
    public final void run() {
        SignalReporter reporter = this.owner;
        String[] eventArgs = {NPStringFog.decode(""), String.valueOf(value)};
        SignalReporter.sendEvent(reporter, NPStringFog.decode(""), eventArgs);
    }
}
