package app.ads.internal;

/** The lifecycle listener of a mediated native ad's video: it logs the video's events. */
public final class AdEventListener2 {
    public void onVideoEvent(String event) {
        LogUtil.logDebug("native ad video " + event);
    }
}
