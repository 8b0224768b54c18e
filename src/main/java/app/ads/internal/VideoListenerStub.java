package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of the video listener of an ad manager; the SDK calls none of its methods here. */
public interface VideoListenerStub extends IInterface {
    static VideoListenerStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof VideoListenerStub ? (VideoListenerStub) local : () -> binder;
    }
}
