package app.analytics.internal;

/**
 * The aggregate row of one event name of an app: how many were stored and bundled, when the last came, and the
 * sampling state (the sampled event's id, its rate and whether it is exempt). Rows are values: changes make a copy.
 */
public final class AppSessionRecord {
    public final String appId;
    public final String name;
    public final long count;
    public final long bundledCount, bundleCount;
    public final long sessionCount;
    public final long lastTimestamp, timestamp, startTime;
    public final long bundledTimestamp;
    public final Long bundledDay, cachedValue;
    public final Long sampledEventId, lastValue;
    public final Long samplingRate, sampleRate;
    public final Boolean exempt, enabled, sampleExempt;

    public AppSessionRecord(String appId, String name, long count, long bundledCount, long sessionCount, long lastTimestamp,
            long bundledTimestamp, Long bundledDay, Long sampledEventId, Long samplingRate, Boolean exempt) {
        this.appId = appId;
        this.name = name;
        this.count = count;
        this.bundledCount = this.bundleCount = bundledCount;
        this.sessionCount = sessionCount;
        this.lastTimestamp = this.timestamp = this.startTime = lastTimestamp;
        this.bundledTimestamp = bundledTimestamp;
        this.bundledDay = this.cachedValue = bundledDay;
        this.sampledEventId = this.lastValue = sampledEventId;
        this.samplingRate = this.sampleRate = samplingRate;
        this.exempt = this.enabled = this.sampleExempt = exempt;
    }

    public final AppSessionRecord copyWith(Long sampledEventId, Long samplingRate, Boolean exempt) {
        return new AppSessionRecord(appId, name, count, bundledCount, sessionCount, lastTimestamp, bundledTimestamp, bundledDay,
                sampledEventId, samplingRate, exempt != null && !exempt ? null : exempt);
    }

    public final AppSessionRecord withTimestamp(long bundledTimestamp, long bundledDay) {
        return new AppSessionRecord(appId, name, count, bundledCount, sessionCount, lastTimestamp, bundledTimestamp, bundledDay,
                sampledEventId, samplingRate, exempt);
    }

    public final AppSessionRecord withEventTimestamp(long timestamp) {
        return new AppSessionRecord(appId, name, count + 1, bundledCount, sessionCount, timestamp, bundledTimestamp, bundledDay,
                sampledEventId, samplingRate, exempt);
    }

    public final AppSessionRecord withTimestamp(long timestamp) {
        return withEventTimestamp(timestamp);
    }
}
