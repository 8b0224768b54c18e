package com.google.android.gms.ads.mediation.rtb;

import app.ads.AdErrorInfo;

/** A bidding adapter's answer to a signal request: its signals, or its error. */
public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdErrorInfo error);
}
