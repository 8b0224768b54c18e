package app.ads.internal;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

import app.ads.AdErrorInfo;

/** A bidding adapter's signals, or its error, handed to the signal request's Binder answer. */
public final class SignalsCollectionCallback implements SignalCallbacks {
    private final ShowAdCallback listener;

    public SignalsCollectionCallback(RtbAdapterWrapper wrapper, ShowAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String signals) {
        listener.onSuccess(signals);
    }

    @Override
    public void onFailure(AdErrorInfo error) {
        listener.handleThird(error.getError());
    }
}
