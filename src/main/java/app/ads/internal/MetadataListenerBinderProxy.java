package app.ads.internal;

import android.os.IBinder;

/** Client side of a MetadataListenerBinder in another process. */
public final class MetadataListenerBinderProxy extends ProxyBase implements MetadataListenerBinder {
    public MetadataListenerBinderProxy(IBinder binder) {
        super(binder, "");
    }
}
