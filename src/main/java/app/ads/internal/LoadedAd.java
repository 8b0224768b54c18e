package app.ads.internal;

/** A loaded ad, with its response info. */
public interface LoadedAd {
    AdResponseInfo getResponseInfo();
}
