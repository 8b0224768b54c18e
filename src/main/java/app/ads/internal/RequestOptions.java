package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/** The app's request configuration, and what a request logged of its adapters. */
public final class RequestOptions {
    public final Bundle values;
    private final List<ServiceItem> serviceItems = new ArrayList<>();

    public RequestOptions(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    public synchronized void logAdapter(String adapterName) {
        Bundle item = new Bundle();
        item.putString("adapter", adapterName);
        serviceItems.add(new ServiceItem(item));
    }

    public synchronized void logFailure(String adapterName, int code, String message) {
        Bundle item = new Bundle();
        item.putString("adapter", adapterName);
        item.putInt("code", code);
        item.putString("message", message);
        serviceItems.add(new ServiceItem(item));
    }

    /** An ad configuration of the response, by its adapters' names. */
    public void logAdapter(AdSettings config) {
        logAdapter(String.valueOf(config.keywords));
    }

    public void logFailure(AdSettings config, long latencyMillis, AdError error) {
        logFailure(String.valueOf(config.keywords), error.code, error.message);
    }

    public synchronized List<ServiceItem> getServiceItems() {
        return new ArrayList<>(serviceItems);
    }

    /** The response info of the request, for the error that it failed with; none is kept here. */
    public IBinder getDetails() {
        return null;
    }
}
