package app.analytics.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Waits for the network while uploads are due: when it comes back, the service uploads. */
public final class ListenerRegistry extends BroadcastReceiver {
    public final AnalyticsService service;
    public boolean registered;
    public boolean connected;

    public ListenerRegistry(AnalyticsService service) {
        this.service = service;
    }

    public final void schedule() {
        this.service.getExecutor().assertPrimaryThread();
        if (this.registered) {
            return;
        }
        this.service.getContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        this.connected = this.service.getQueueStore().isNetworkConnected();
        this.registered = true;
    }

    public final void cancel() {
        this.service.getExecutor().assertPrimaryThread();
        if (!this.registered) {
            return;
        }
        this.registered = false;
        this.connected = false;
        try {
            this.service.getContext().unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            this.service.getLogger().getErrorLogger().log("Unregistering the connectivity listener failed", e);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.service.getExecutor().execute(() -> {
            boolean now = this.service.getQueueStore().isNetworkConnected();
            if (this.connected != now) {
                this.connected = now;
                if (now) {
                    this.service.uploadPendingEvents();
                }
            }
        });
    }
}
