package app.ads.internal;

/** Fetches the manager's signal program in the background. */
public final class FetchRunnable implements Runnable {
    private final AdSignalsManager manager;

    public FetchRunnable(AdSignalsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdSignalsManager.fetchSignals(manager);
    }
}
