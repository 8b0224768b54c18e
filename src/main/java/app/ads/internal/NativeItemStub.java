package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Finds a native ad's custom item behind a Binder of this process. */
public final class NativeItemStub {
    private NativeItemStub() {
    }

    public static NativeItem asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface("");
        return local instanceof NativeItem ? (NativeItem) local : null;
    }
}
