package app.ads.internal;

/** What the signal program reads of a move: its touch and move durations and delays (null when unknown). */
public final class TouchData {
    public final Long touchDuration;
    public final Long touchDelay;
    public final Long moveDuration;
    public final Long moveDelay;

    public TouchData(Long touchDuration, Long touchDelay, Long moveDuration, Long moveDelay) {
        this.touchDuration = touchDuration;
        this.touchDelay = touchDelay;
        this.moveDuration = moveDuration;
        this.moveDelay = moveDelay;
    }
}
