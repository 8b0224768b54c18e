package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the app-event listener of a full-screen ad manager; the SDK calls none of its methods here. */
public interface AppEventHandler extends IInterface {
}
