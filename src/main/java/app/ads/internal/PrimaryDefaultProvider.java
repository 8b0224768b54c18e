package app.ads.internal;

/** Without the advertising id: a payload that says the id is unknown and ad tracking is limited. */
public final class PrimaryDefaultProvider implements DefaultInfoProvider {
    @Override
    public ChunkPayload getDefault() {
        return ChunkPayload.newBuilder().setLimitAdTracking(true).setIdType(DeviceIdType.UNKNOWN).build();
    }
}
