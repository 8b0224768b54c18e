package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * A bidding adapter behind Binder: it shows the interstitial or the rewarded ad that it loaded, in a context, and tells
 * whether it had one ({@link AdIdConsentValidator} calls these checkDefault and checkAlternate).
 */
public interface AdapterResult extends IInterface {
    boolean hasInterstitialAd(d.i.b.e.h.a context) throws RemoteException;

    boolean showRewardedAd(d.i.b.e.h.a context) throws RemoteException;

    default boolean checkDefault(ObjectWrapper context) throws RemoteException {
        return hasInterstitialAd((d.i.b.e.h.a) context);
    }

    default boolean checkAlternate(ObjectWrapper context) throws RemoteException {
        return showRewardedAd((d.i.b.e.h.a) context);
    }
}
