package app.analytics.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The analytics service's view of the network: whether uploads can go out now. */
public final class EventStorage extends InitializableComponent {
    public EventStorage(AnalyticsService service) {
        super(service);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivity = (ConnectivityManager) this.manager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (connectivity != null) {
            try {
                info = connectivity.getActiveNetworkInfo();
            } catch (SecurityException e) {
                return false;
            }
        }
        return info != null && info.isConnected();
    }

    public final boolean hasEvents() {
        return isNetworkConnected();
    }

    public final boolean hasPendingBatches() {
        return isNetworkConnected();
    }
}
