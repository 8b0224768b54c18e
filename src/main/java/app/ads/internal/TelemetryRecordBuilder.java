package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** Builds {@link TelemetryRecord}s. */
public final class TelemetryRecordBuilder extends AbstractMessageBuilder<TelemetryRecord, TelemetryRecordBuilder> {
    TelemetryRecordBuilder() {
        super(TelemetryRecord.getDefaultInstance());
    }

    public String getIdentifier() {
        return instance.identifier;
    }

    public TelemetryRecordBuilder clearExperimentIds() {
        copyOnWrite();
        instance.experimentIds = new ArrayList<>();
        return this;
    }

    public TelemetryRecordBuilder addAllExperimentIds(List<Long> ids) {
        copyOnWrite();
        List<Long> all = new ArrayList<>(instance.experimentIds);
        all.addAll(ids);
        instance.experimentIds = all;
        return this;
    }

    public TelemetryRecordBuilder setDestroyed(boolean success, int code) {
        copyOnWrite();
        instance.destroyed = success;
        instance.destroyCode = code;
        return this;
    }
}
