package app.ads.internal;

import android.os.IInterface;

/** The Binder listener of a call's outcome that StringStub serves: success, a failure message or an ad error. */
public interface StatusListener extends IInterface {
    void onSuccess();

    void onFailure(String message);

    void onError(AdError error);
}
