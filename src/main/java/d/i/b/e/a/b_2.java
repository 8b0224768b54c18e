package d.i.b.e.a;

/** The ad formats (obfuscated name of the SDK's AdFormat). */
public enum b_2 {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
