package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the request listener of a full-screen ad manager; the SDK calls none of its methods here. */
public interface AdRequestListener extends IInterface {
}
