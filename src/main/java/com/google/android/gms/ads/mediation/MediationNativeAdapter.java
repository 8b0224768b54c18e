package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.mediation.MediationNativeListener;
import app.sdk.mediation.NativeContainer5;

/** A mediation network's native ad adapter: it loads a native ad for a request. */
public interface MediationNativeAdapter extends MediationAdapter {
    void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters,
            NativeContainer5 request, Bundle extras);
}
