package app.ads.internal;

/** The kind of ad of a request (1 banner, 2 interstitial, 3 rewarded, 4 native, 5 app open). */
public class AdRequestInfoImpl implements AdLoadContext {
    public final int adType;

    public AdRequestInfoImpl(int adType) {
        this.adType = adType;
    }
}
