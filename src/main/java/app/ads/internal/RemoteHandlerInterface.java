package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the answer to a bidding adapter's signal request: its signals, an error message or an error. */
public interface RemoteHandlerInterface extends IInterface {
    void onSuccess(String signals);
    void handleSecond(String error);
    void handleThird(AdError error);
    default void handleFirst(String signals) {
        onSuccess(signals);
    }
}
