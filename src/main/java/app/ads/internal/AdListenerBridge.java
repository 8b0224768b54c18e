package app.ads.internal;

import android.os.IInterface;

/** Binder interface of an ad's click and load-failure listener. */
public interface AdListenerBridge extends IInterface {
    void onAdClicked();
    void onAdFailedToLoad(int errorCode);
}
