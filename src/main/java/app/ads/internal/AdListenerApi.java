package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a request sink: it takes requests (with a code) and tells its name, state and description. */
public interface AdListenerApi extends IInterface {
    void submit(AdRequestParcel request);
    String getName();
    boolean isActive();
    String getDescription();
    void submitWithCode(AdRequestParcel request, int code);
}
