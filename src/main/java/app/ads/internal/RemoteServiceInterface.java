package app.ads.internal;

import android.os.IInterface;

/** Binder interface of an app-event sink of an ad manager; the SDK calls none of its methods here. */
public interface RemoteServiceInterface extends IInterface {
}
