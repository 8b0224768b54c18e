package app.ads.internal;

/** The paid-event receiver of a full-screen manager. */
public final class EventSink {
    private AdEventReceiver receiver;

    public synchronized void setReceiver(AdEventReceiver receiver) {
        this.receiver = receiver;
    }

    /** An event of the ad's page that lasts until {@code expiry} (ms): its receiver has no call for it here, so it is logged. */
    public void onEvent(String name, long expiry) {
        LogUtil.logDebug("ad event " + name + " until " + expiry);
    }
}
