package app.ads.internal;

/** A change of a web view's telemetry record. */
public interface RecordMutation {
    void apply(TelemetryRecordBuilder record);
}
