package app.ads.internal;

import android.os.RemoteException;

/**
 * Listens to an adapter: its ad load (the pipeline's callback, completed with the load's outcome), its
 * initialization, and the end of its ad (it is then released).
 */
public final class AdapterListener implements LoadListener, Runnable {
    public final AdapterResponse adapter;
    private AdapterLoadCallback loadCallback;

    public AdapterListener(AdapterResponse adapter) {
        this.adapter = adapter;
    }

    @Override
    public synchronized void setLoadCallback(AdapterLoadCallback callback) {
        this.loadCallback = callback;
    }

    InitializationCallback initializationCallback() {
        return new InitializationCallback() {
            @Override
            public void onInitializationSucceeded() {
                LogUtil.logInfo("adapter initialized");
            }

            @Override
            public void onInitializationFailed(String error) throws RemoteException {
                LogUtil.logWarn("adapter failed to initialize: " + error);
            }
        };
    }

    @Override
    public void run() {
        setLoadCallback(null);
    }
}
