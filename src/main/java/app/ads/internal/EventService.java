package app.ads.internal;

import android.os.IInterface;

/** Binder interface of an ad's event service. */
public interface EventService extends IInterface {
    void sendEvent(EventData event);
}
