/*
 * Runnable that, when run, dispatches a fixed named event with no arguments for the held reporter
 * through SignalReporter.dispatchEvent.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class RefreshRunnable implements Runnable {
    public final SignalReporter reporter;

    public RefreshRunnable(SignalReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        SignalReporter.dispatchEvent(this.reporter, NPStringFog.decode(""), new String[0]);
    }
}
