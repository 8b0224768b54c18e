// Stand-in for the native-ad network's NativeAd (ad services are not rebuilt): it loads no ad, so it has no texts and
// no call to action; the category lists show one only where a caller hands it in.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews) {
    }
}
