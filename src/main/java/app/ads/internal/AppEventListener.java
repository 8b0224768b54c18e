package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the app-event listener of a view ad manager: an app event's name and data. */
public interface AppEventListener extends IInterface {
    void onAppEvent(String name, String data);
}
