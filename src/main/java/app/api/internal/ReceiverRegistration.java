package app.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.availability.AvailabilityUtils;

/** Hears the package broadcasts; when the services app's package changes it tells the callback once. */
public final class ReceiverRegistration extends BroadcastReceiver {
    public final ResultCallback callback;
    public Context context;

    public ReceiverRegistration(ResultCallback callback) {
        this.callback = callback;
    }

    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && AvailabilityUtils.SERVICES_PACKAGE.equals(data.getSchemeSpecificPart())) {
            callback.onUnavailable();
            unregister();
        }
    }

    public synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }
}
