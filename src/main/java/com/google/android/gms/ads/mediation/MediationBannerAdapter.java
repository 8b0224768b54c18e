package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ads.mediation.MediationBannerListener;
import app.api.AdSize;
import d.i.b.e.k.a.mf;

/** A mediation network's banner adapter: it loads a banner of a size for a request, and gives its view. */
public interface MediationBannerAdapter extends MediationAdapter {
    void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
            mf request, Bundle extras);

    View getBannerView();
}
