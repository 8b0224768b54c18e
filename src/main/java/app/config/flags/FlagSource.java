package app.config.flags;

/** The flags of {@link BooleanFlagHolder}, {@link ConfigFlags}. */
public interface FlagSource {
    default boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    default boolean getFlagValue() {
        throw new UnsupportedOperationException();
    }

    default long getSessionHourMs() {
        throw new UnsupportedOperationException();
    }

    default long getWeekMillis() {
        throw new UnsupportedOperationException();
    }

    default long getPercentLimit() {
        throw new UnsupportedOperationException();
    }

    default String getEndpointUrl() {
        throw new UnsupportedOperationException();
    }

    default long getPollMs() {
        throw new UnsupportedOperationException();
    }

    default long getDelayMs() {
        throw new UnsupportedOperationException();
    }

    default long getFourWeeksMillis() {
        throw new UnsupportedOperationException();
    }

    default long getMaxQueueSize() {
        throw new UnsupportedOperationException();
    }

    default long getMaxPayloadBytes() {
        throw new UnsupportedOperationException();
    }

    default long getHalfHourMillis() {
        throw new UnsupportedOperationException();
    }

    default long getSixCount() {
        throw new UnsupportedOperationException();
    }

    default long getChunkBytes() {
        throw new UnsupportedOperationException();
    }

    default long getTenCount() {
        throw new UnsupportedOperationException();
    }

    default long getUploadIntervalMs() {
        throw new UnsupportedOperationException();
    }

    default long getPingMs() {
        throw new UnsupportedOperationException();
    }

    default long getSecondMillis() {
        throw new UnsupportedOperationException();
    }

    default long getRetryCount() {
        throw new UnsupportedOperationException();
    }

    default String getTertiaryKey() {
        throw new UnsupportedOperationException();
    }

    default long getMaxEventBytes() {
        throw new UnsupportedOperationException();
    }

    default long getHalfSecondMillis() {
        throw new UnsupportedOperationException();
    }

    default long getBatchSize() {
        throw new UnsupportedOperationException();
    }

    default long getQueueTimeoutMs() {
        throw new UnsupportedOperationException();
    }

    default long getExpiryMillis() {
        throw new UnsupportedOperationException();
    }

    default long getFiveSecondsMs() {
        throw new UnsupportedOperationException();
    }

    default long getBufferBytes() {
        throw new UnsupportedOperationException();
    }

    default long getFifteenSecondsMs() {
        throw new UnsupportedOperationException();
    }

    default long getDayMillis() {
        throw new UnsupportedOperationException();
    }

    default long getBatchSizeSmall() {
        throw new UnsupportedOperationException();
    }

    default long getMinuteMillis() {
        throw new UnsupportedOperationException();
    }

    default long getSessionMillis() {
        throw new UnsupportedOperationException();
    }

    default String getSecondaryKey() {
        throw new UnsupportedOperationException();
    }

    default long getHalfDayMillis() {
        throw new UnsupportedOperationException();
    }

    default long getLookupTimeoutMs() {
        throw new UnsupportedOperationException();
    }
}
