package ads.webview.helper;

import android.os.IBinder;

import app.ads.internal.ProxyBase;

/** Client side of {@link BinderService}. */
public final class BinderServiceProxy extends ProxyBase implements BinderService {
    public BinderServiceProxy(IBinder binder) {
        super(binder, "");
    }
}
