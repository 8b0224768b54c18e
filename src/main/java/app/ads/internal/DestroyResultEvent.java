package app.ads.internal;

/** Records how an ad's web view was destroyed: whether its renderer ended well and its priority code. */
public final class DestroyResultEvent implements RecordMutation {
    private final boolean success;
    private final int code;

    public DestroyResultEvent(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    @Override
    public void apply(TelemetryRecordBuilder record) {
        record.setDestroyed(success, code);
    }
}
