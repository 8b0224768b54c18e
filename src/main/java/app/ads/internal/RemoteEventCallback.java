package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a callback of an ad's error events. */
public interface RemoteEventCallback extends IInterface {
    void onEvent(AdError error);
}
