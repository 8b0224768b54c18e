package app.ads.internal;

/** Hears that the user left the app from the ad. */
public interface LeaveAppListener {
    void onLeftApplication();
}
