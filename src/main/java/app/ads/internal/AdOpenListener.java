package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the open listener of a view ad manager: the ad opened. */
public interface AdOpenListener extends IInterface {
    void onOpened();
}
