package d.i.b.e.k.a;

import android.os.RemoteException;

/** Hands a legacy adapter's ad events to the SDK's listener of its ad. */
public final class cg {
    private final bf a;

    public cg(bf listener) {
        this.a = listener;
    }

    public void onReceivedAd() {
        call(() -> a.onAdLoaded());
    }

    public void onFailedToReceiveAd(int errorCode) {
        call(() -> a.onAdFailedWithCode(errorCode));
    }

    public void onPresentScreen() {
        call(() -> a.onAdOpened());
    }

    public void onDismissScreen() {
        call(() -> a.onAdClosed());
    }

    public void onClick() {
        call(() -> a.onAdClicked());
    }

    private interface Event {
        void send() throws RemoteException;
    }

    private static void call(Event event) {
        try {
            event.send();
        } catch (RemoteException e) {
            qp.d("ad event not delivered", e);
        }
    }
}
