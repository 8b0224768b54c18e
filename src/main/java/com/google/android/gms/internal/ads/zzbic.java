package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** An interstitial adapter that tells the SDK about itself. */
public interface zzbic {
    Bundle getInterstitialAdapterInfo();
}
