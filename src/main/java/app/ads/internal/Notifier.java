package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a notifier of its listeners. */
public interface Notifier extends IInterface {
    void notifyListeners();
}
