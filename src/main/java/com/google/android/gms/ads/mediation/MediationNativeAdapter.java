package com.google.android.gms.ads.mediation;

/** A mediation network's native ad adapter. */
public interface MediationNativeAdapter extends MediationAdapter {
}
