package app.ads.internal;

/** The app's ad request that a web view's overlay request carries on. */
public interface AdRequest {
}
