package com.google.android.gms.ads.mediation;

import android.view.View;

/** A mediation network's banner adapter: its banner's view. */
public interface MediationBannerAdapter extends MediationAdapter {
    View getBannerView();
}
