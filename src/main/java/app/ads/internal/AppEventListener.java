package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the app-event listener of a view ad manager; the SDK calls none of its methods here. */
public interface AppEventListener extends IInterface {
}
