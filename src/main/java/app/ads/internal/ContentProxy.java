package app.ads.internal;

import android.os.IBinder;

/** Client side of a ContentInterface in another process. */
public final class ContentProxy extends ProxyBase implements ContentInterface {
    public ContentProxy(IBinder binder) {
        super(binder, "");
    }
}
