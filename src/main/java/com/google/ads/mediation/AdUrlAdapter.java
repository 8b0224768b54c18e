package com.google.ads.mediation;

import com.google.ads.mediation.admob.AdMobAdapter;

/** The SDK's own network's adapter for ads that a URL names. */
public final class AdUrlAdapter extends AdMobAdapter {
}
