package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a remote service that takes messages. */
public interface RemoteService extends IInterface {
    void sendMessage(String message);
}
