package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link BannerAdManager2}: its interface of a Binder. */
public final class BannerAdManagerStub {
    private BannerAdManagerStub() {
    }

    public static BannerAdManager2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof BannerAdManager2 ? (BannerAdManager2) local : new AdServiceProxy2(binder);
    }
}
