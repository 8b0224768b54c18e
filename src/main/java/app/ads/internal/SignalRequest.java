package app.ads.internal;

/** One report of an ad's view signals: when it was taken, whether the ad shows and counts, and the view's state. */
public final class SignalRequest {
    public final long timestamp;
    public final boolean visible;
    public final boolean included;
    public final String extraInfo;
    public final MutableSignals mutableSignals;

    public SignalRequest(long timestamp, boolean visible, boolean included, String extraInfo,
                         MutableSignals mutableSignals) {
        this.timestamp = timestamp;
        this.visible = visible;
        this.included = included;
        this.extraInfo = extraInfo;
        this.mutableSignals = mutableSignals;
    }
}
