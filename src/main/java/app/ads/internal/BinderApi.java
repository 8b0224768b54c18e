package app.ads.internal;

import android.os.Bundle;
import android.os.IInterface;

/** Binder interface of an ad's event sink: progress pairs, clicks and named events with extras. */
public interface BinderApi extends IInterface {
    void pushProgressSimple(String name, String value);
    void dispatchClick(String url);
    void dispatch(String name, String value, Bundle extras);
}
