package app.ads.internal;

/** An ad's web view as its volume handler sees it. */
public interface WebAdView {
    void setAdMuted(boolean muted);
}
