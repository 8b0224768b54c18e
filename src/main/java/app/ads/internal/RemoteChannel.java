package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a channel: a ping, a mode and an error report. */
public interface RemoteChannel extends IInterface {
    void ping();
    void sendRequest(AdError error);
    void setMode(int mode);
}
