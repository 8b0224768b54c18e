package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.List;

import app.wrapper.ObjectWrapper;

/** The SDK's side of a mediation adapter: it initializes it once and loads and shows its ads. */
public final class AdapterResponse {
    public final AdServiceInterface2 adapter;
    private boolean initialized;

    public AdapterResponse(AdServiceInterface2 adapter) {
        this.adapter = adapter;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public boolean supportsInitialization() {
        return adapter.isInitializable();
    }

    public void initialize(Context context, InitializationCallback callback, List<AdapterStatusParcel> configurations) throws AdapterException {
        try {
            adapter.setMetadata(ObjectWrapper.wrap(context), new InitializationCallback() {
                @Override
                public void onInitializationSucceeded() throws RemoteException {
                    synchronized (AdapterResponse.this) {
                        initialized = true;
                    }
                    callback.onInitializationSucceeded();
                }

                @Override
                public void onInitializationFailed(String error) throws RemoteException {
                    callback.onInitializationFailed(error);
                }
            }, configurations);
        } catch (RemoteException | RuntimeException e) {
            throw new AdapterException(e);
        }
    }

    /** The app's start of an adapter, outside the SDK's initialization: its result goes to the listener. */
    public void initialize(Context context, AdapterListener listener, List<AdapterStatusParcel> configurations) throws AdapterException {
        initialize(context, listener.initializationCallback(), configurations);
    }

    public void setup(View ad) throws AdapterException {
        throw new AdapterException(new UnsupportedOperationException("no mediated rendering"));
    }

    public void show(View context) throws AdapterException {
        throw new AdapterException(new UnsupportedOperationException("no mediated rendering"));
    }

    public void showDefault() throws AdapterException {
        throw new AdapterException(new UnsupportedOperationException("no mediated rendering"));
    }

    public void load(Context context, String adUnitId, String adUnitConfig, String extras, AdCallback callback) throws AdapterException {
        throw new AdapterException(new UnsupportedOperationException("no mediated ads: " + adUnitId));
    }

    /** The adapter's mediated view ad, when it loaded one. */
    public AdDisplayListener getDisplayListener() {
        return adapter.getDisplayListener();
    }

    /** The view of the banner that the adapter loaded. */
    public View getView() throws AdapterException {
        View view = (View) ObjectWrapper.unwrap(adapter.getWrappedContext());
        if (view == null) {
            throw new AdapterException(new IllegalStateException("the adapter has no view"));
        }
        return view;
    }

    /** A banner's load, of the given size; a preloaded one loads inline. */
    public void loadAd(Context context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String extras, BannerLoadListener listener) {
        adapter.initialize(ObjectWrapper.wrap(context), size, request, serverParameters, extras, listener);
    }

    public void loadPreloadAd(Context context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String extras, BannerLoadListener listener) {
        adapter.initializeInline(ObjectWrapper.wrap(context), size, request, serverParameters, extras, listener);
    }

    /** An ad that the adapter renders itself (rewarded, or another format). */
    public void loadRewardedAd(Context context, String adUnitId, String extras, AdCallback callback) throws AdapterException {
        load(context, adUnitId, null, extras, callback);
    }

    public void loadAd(Context context, String adUnitId, String extras, AdCallback callback) throws AdapterException {
        load(context, adUnitId, null, extras, callback);
    }
}
