package app.ads.internal;

import android.os.IBinder;

/** Client side of an AdServiceClient in another process. */
public final class RewardedAdManagerProxy extends ProxyBase implements AdServiceClient {
    public RewardedAdManagerProxy(IBinder binder) {
        super(binder, "");
    }
}
