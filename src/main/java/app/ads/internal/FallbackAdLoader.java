package app.ads.internal;

import android.os.IBinder;

/** The native ad loader when no implementation can be had: its load fails at once (internal error). */
public final class FallbackAdLoader implements AdLoaderInterface {
    @Override
    public IBinder asBinder() {
        return null;
    }
}
