package app.ads.internal;

import app.config.flags.ByteString;

/** The signal client's payload: what a click, view or query signal tells, before it is sealed. */
public final class ChunkPayload extends ProtoMessageBase<ChunkPayload, ChunkPayloadBuilder> implements MessageLiteOrBuilder {
    private static final ChunkPayload defaultInstance = new ChunkPayload();
    private String signal = "";
    private long timestamp;
    private int status;
    private long id;
    private long value;
    private long minCpuFrequency;
    private long maxCpuFrequency;
    private long cpuUsage;
    private int flagState;
    private String first = "";
    private String second = "";
    private String summary = "";
    private int resultCode;
    private long firstTimestamp;
    private long secondTimestamp;
    private String adId = "";
    private boolean limitAdTracking;
    private int idType;
    private int kind;
    private String packageName = "";
    private String versionCode = "";
    private ViewMetrics viewMetrics;

    static {
        ProtoMessage.registerDefault(ChunkPayload.class, defaultInstance);
    }

    public static ChunkPayloadBuilder newBuilder() {
        return new ChunkPayloadBuilder();
    }

    public static ChunkPayload getDefaultInstance() {
        return defaultInstance;
    }

    public String getSignal() {
        return signal;
    }

    public String getPackageName() {
        return packageName;
    }

    /** The size of the payload's bytes (0 for a payload that tells nothing). */
    public int getSize() {
        return equals(defaultInstance) ? 0 : toByteArray().length;
    }
}
