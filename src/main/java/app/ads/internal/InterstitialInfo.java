package app.ads.internal;

/** What a full-screen ad's web view keeps of the ad that it shows (the SDK keeps it and reads none of it here). */
public interface InterstitialInfo {
}
