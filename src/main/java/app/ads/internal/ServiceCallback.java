package app.ads.internal;

import android.os.IInterface;

/** The callback of a signal service's call: the signals, or the failure. */
public interface ServiceCallback extends IInterface {
    default void onSuccess(String signals) {
    }

    default void onFailure(String error) {
    }
}
