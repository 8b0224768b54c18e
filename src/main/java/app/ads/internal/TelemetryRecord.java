package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** The telemetry record of an ad's web view: its id, the experiments that it ran under and how it was destroyed. */
public final class TelemetryRecord extends ProtoMessageBase<TelemetryRecord, TelemetryRecordBuilder>
        implements MessageLiteOrBuilder {
    private static final TelemetryRecord DEFAULT_INSTANCE = new TelemetryRecord();
    String identifier = "";
    List<Long> experimentIds = new ArrayList<>();
    boolean destroyed;
    int destroyCode;

    static {
        registerDefaultInstance(TelemetryRecord.class, DEFAULT_INSTANCE);
    }

    public static TelemetryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TelemetryRecordBuilder newBuilder() {
        return new TelemetryRecordBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new TelemetryRecord();
            case 5:
                return new TelemetryRecordBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
