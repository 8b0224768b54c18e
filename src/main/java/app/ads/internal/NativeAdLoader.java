package app.ads.internal;

import android.content.Context;
import android.os.IBinder;

/** The bundled native ad loader of an ad unit, as the SDK's factory makes it (no public call loads a native ad). */
public final class NativeAdLoader implements AdLoaderInterface {
    NativeAdLoader(Context context, String adUnitId) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
