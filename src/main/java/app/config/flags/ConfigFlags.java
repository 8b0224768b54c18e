package app.config.flags;

import obfuse.NPStringFog;

public final class ConfigFlags implements FlagSource {
    public static final ConfigFlag<Long> lookupTimeoutMs;
    public static final ConfigFlag<Long> dayMillis;
    public static final ConfigFlag<String> primaryKey;
    public static final ConfigFlag<String> secondaryKey;
    public static final ConfigFlag<String> tertiaryKey;
    public static final ConfigFlag<Long> secondMillis;
    public static final ConfigFlag<Long> retryCount;
    public static final ConfigFlag<Long> maxEventBytes;
    public static final ConfigFlag<Long> batchSizeSmall;
    public static final ConfigFlag<Long> batchSize;
    public static final ConfigFlag<Long> minuteMillis;
    public static final ConfigFlag<Long> halfSecondMillis;
    public static final ConfigFlag<Long> sessionMillis;
    public static final ConfigFlag<Long> queueTimeoutMs;
    public static final ConfigFlag<Long> weekMillis;
    public static final ConfigFlag<Long> hourMillis;
    public static final ConfigFlag<Long> fiveSecondsMs;
    public static final ConfigFlag<String> authorityName;
    public static final ConfigFlag<Long> expiryMillis;
    public static final ConfigFlag<Long> halfDayMillis;
    public static final ConfigFlag<Long> fifteenSecondsMs;
    public static final ConfigFlag<Long> sessionHourMs;
    public static final ConfigFlag<Long> bufferBytes;
    public static final ConfigFlag<Long> percentLimit;
    public static final ConfigFlag<Long> delayMs;
    public static final ConfigFlag<Long> pollMs;
    public static final ConfigFlag<Long> pingMs;
    public static final ConfigFlag<Long> maxQueueSize;
    public static final ConfigFlag<Long> maxPayloadBytes;
    public static final ConfigFlag<Long> fourWeeksMillis;
    public static final ConfigFlag<Long> tenCount;
    public static final ConfigFlag<Long> chunkBytes;
    public static final ConfigFlag<Long> sixCount;
    public static final ConfigFlag<Long> halfHourMillis;
    public static final ConfigFlag<String> endpointUrl;
    public static final ConfigFlag<Long> uploadIntervalMs;

    @Override
    public final long getSessionHourMs() {
        return sessionHourMs.get();
    }

    @Override
    public final long getWeekMillis() {
        return weekMillis.get();
    }

    @Override
    public final long getPercentLimit() {
        return percentLimit.get();
    }

    @Override
    public final String getEndpointUrl() {
        return endpointUrl.get();
    }

    @Override
    public final long getPollMs() {
        return pollMs.get();
    }

    @Override
    public final long getDelayMs() {
        return delayMs.get();
    }

    @Override
    public final long getFourWeeksMillis() {
        return fourWeeksMillis.get();
    }

    @Override
    public final long getMaxQueueSize() {
        return maxQueueSize.get();
    }

    @Override
    public final long getMaxPayloadBytes() {
        return maxPayloadBytes.get();
    }

    @Override
    public final long getHalfHourMillis() {
        return halfHourMillis.get();
    }

    @Override
    public final long getSixCount() {
        return sixCount.get();
    }

    @Override
    public final long getChunkBytes() {
        return chunkBytes.get();
    }

    @Override
    public final long getTenCount() {
        return tenCount.get();
    }

    @Override
    public final long getUploadIntervalMs() {
        return uploadIntervalMs.get();
    }

    @Override
    public final long getPingMs() {
        return pingMs.get();
    }

    @Override
    public final long getSecondMillis() {
        return secondMillis.get();
    }

    @Override
    public final long getRetryCount() {
        return retryCount.get();
    }

    @Override
    public final String getTertiaryKey() {
        return tertiaryKey.get();
    }

    @Override
    public final long getMaxEventBytes() {
        return maxEventBytes.get();
    }

    @Override
    public final long getHalfSecondMillis() {
        return halfSecondMillis.get();
    }

    @Override
    public final long getBatchSize() {
        return batchSize.get();
    }

    @Override
    public final long getQueueTimeoutMs() {
        return queueTimeoutMs.get();
    }

    @Override
    public final long getExpiryMillis() {
        return expiryMillis.get();
    }

    @Override
    public final long getFiveSecondsMs() {
        return fiveSecondsMs.get();
    }

    @Override
    public final long getBufferBytes() {
        return bufferBytes.get();
    }

    @Override
    public final long getFifteenSecondsMs() {
        return fifteenSecondsMs.get();
    }

    @Override
    public final long getDayMillis() {
        return dayMillis.get();
    }

    @Override
    public final long getBatchSizeSmall() {
        return batchSizeSmall.get();
    }

    @Override
    public final long getMinuteMillis() {
        return minuteMillis.get();
    }

    @Override
    public final long getSessionMillis() {
        return sessionMillis.get();
    }

    @Override
    public final String getSecondaryKey() {
        return secondaryKey.get();
    }

    @Override
    public final long getHalfDayMillis() {
        return halfDayMillis.get();
    }

    @Override
    public final long getLookupTimeoutMs() {
        return lookupTimeoutMs.get();
    }

    static {
        FlagFactory flagFactory = new FlagFactory(ConfigStore.forName(NPStringFog.decode("")));
        lookupTimeoutMs = flagFactory.createLong(NPStringFog.decode(""), 10000L);
        dayMillis = flagFactory.createLong(NPStringFog.decode(""), 86400000L);
        primaryKey = flagFactory.createString(NPStringFog.decode(""), "");
        secondaryKey = flagFactory.createString(NPStringFog.decode(""), "");
        tertiaryKey = flagFactory.createString(NPStringFog.decode(""), "");
        secondMillis = flagFactory.createLong(NPStringFog.decode(""), 1000L);
        retryCount = flagFactory.createLong(NPStringFog.decode(""), 4L);
        maxEventBytes = flagFactory.createLong(NPStringFog.decode(""), 100000L);
        batchSizeSmall = flagFactory.createLong(NPStringFog.decode(""), 50L);
        batchSize = flagFactory.createLong(NPStringFog.decode(""), 200L);
        minuteMillis = flagFactory.createLong(NPStringFog.decode(""), 60000L);
        halfSecondMillis = flagFactory.createLong(NPStringFog.decode(""), 500L);
        sessionMillis = flagFactory.createLong(NPStringFog.decode(""), 86400000L);
        queueTimeoutMs = flagFactory.createLong(NPStringFog.decode(""), 10000L);
        weekMillis = flagFactory.createLong(NPStringFog.decode(""), 604800000L);
        hourMillis = flagFactory.createLong(NPStringFog.decode(""), 3600000L);
        fiveSecondsMs = flagFactory.createLong(NPStringFog.decode(""), 5000L);
        authorityName = flagFactory.createString(NPStringFog.decode(""), "");
        expiryMillis = flagFactory.createLong(NPStringFog.decode(""), 86400000L);
        halfDayMillis = flagFactory.createLong(NPStringFog.decode(""), 43200000L);
        fifteenSecondsMs = flagFactory.createLong(NPStringFog.decode(""), 15000L);
        sessionHourMs = flagFactory.createLong(NPStringFog.decode(""), 3600000L);
        bufferBytes = flagFactory.createLong(NPStringFog.decode(""), 65536L);
        percentLimit = flagFactory.createLong(NPStringFog.decode(""), 100L);
        delayMs = flagFactory.createLong(NPStringFog.decode(""), 500L);
        pollMs = flagFactory.createLong(NPStringFog.decode(""), 1000L);
        pingMs = flagFactory.createLong(NPStringFog.decode(""), 1000L);
        maxQueueSize = flagFactory.createLong(NPStringFog.decode(""), 100000L);
        maxPayloadBytes = flagFactory.createLong(NPStringFog.decode(""), 50000L);
        fourWeeksMillis = flagFactory.createLong(NPStringFog.decode(""), 2419200000L);
        tenCount = flagFactory.createLong(NPStringFog.decode(""), 10L);
        chunkBytes = flagFactory.createLong(NPStringFog.decode(""), 65536L);
        sixCount = flagFactory.createLong(NPStringFog.decode(""), 6L);
        halfHourMillis = flagFactory.createLong(NPStringFog.decode(""), 1800000L);
        endpointUrl = flagFactory.createString(NPStringFog.decode(""), "");
        uploadIntervalMs = flagFactory.createLong(NPStringFog.decode(""), 3600000L);
    }
}
