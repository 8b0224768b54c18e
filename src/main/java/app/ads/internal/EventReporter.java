package app.ads.internal;

import android.os.IInterface;

/** Binder interface of an ad's event reporter. */
public interface EventReporter extends IInterface {
    void reportEvent(EventData event);
}
