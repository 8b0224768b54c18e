package app.config.flags;

/** An audience membership: the audience, whether it is new, and its current and previous results. */
public final class ProtoTag extends GeneratedMessage<ProtoTag, ProtoTagBuilder> implements MessageOrBuilder {
    private static final ProtoTag DEFAULT_INSTANCE = new ProtoTag();
    private int audienceId;
    private BatchPayload currentData;
    private boolean newAudience;
    private BatchPayload previousData;
    private int bitField0;

    static {
        registerDefaultInstance(ProtoTag.class, DEFAULT_INSTANCE);
    }

    public static ProtoTag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoTagBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoTag();
            case 5:
                return new ProtoTagBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setAudienceId(ProtoTag message, int value) {
        message.bitField0 |= 1;
        message.audienceId = value;
    }

    public final boolean hasAudienceId() {
        return (bitField0 & 1) != 0;
    }

    public final int getAudienceId() {
        return audienceId;
    }

    public static void setCurrentData(ProtoTag message, BatchPayload value) {
        value.getClass();
        message.bitField0 |= 2;
        message.currentData = value;
    }

    public final BatchPayload getCurrentData() {
        return currentData == null ? BatchPayload.getDefaultInstance() : currentData;
    }

    public static void setNewAudience(ProtoTag message, boolean value) {
        message.bitField0 |= 4;
        message.newAudience = value;
    }

    public final boolean hasNewAudience() {
        return (bitField0 & 4) != 0;
    }

    public final boolean isNewAudience() {
        return newAudience;
    }

    public static void setPreviousData(ProtoTag message, BatchPayload value) {
        value.getClass();
        message.bitField0 |= 8;
        message.previousData = value;
    }

    public final boolean hasPreviousData() {
        return (bitField0 & 8) != 0;
    }

    public final BatchPayload getPreviousData() {
        return previousData == null ? BatchPayload.getDefaultInstance() : previousData;
    }

    public final boolean getNewAudience() {
        return isNewAudience();
    }

    public final BatchPayload getPayload() {
        return getCurrentData();
    }
}
