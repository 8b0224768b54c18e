package app.ads.internal;

import java.lang.reflect.Field;

import app.config.flags.ByteString;

/**
 * The builder of the signal client's messages (the signal payload, the sealed payload). Each setter writes the field of
 * its name into the message being built; a message holds the fields of its kind.
 */
public class SignalResult2<M extends ProtoMessageBase<M, B>, B extends SignalResult2<M, B>> extends AbstractMessageBuilder<M, B> {
    public SignalResult2(M defaultInstance) {
        super(defaultInstance);
    }

    @SuppressWarnings("unchecked")
    private B set(String name, Object value) {
        copyOnWrite();
        try {
            Field field = instance.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(instance.getClass().getSimpleName() + " has no " + name, e);
        }
        return (B) this;
    }

    public B setSignal(String value) {
        return set("signal", value);
    }

    public B setTimestamp(long value) {
        return set("timestamp", value);
    }

    public B setStatus(SignalStatus value) {
        return set("status", value.ordinal());
    }

    public B setId(long value) {
        return set("id", value);
    }

    public B setValue(Long value) {
        return set("value", value == null ? 0L : value);
    }

    public B setMinCpuFrequency(long value) {
        return set("minCpuFrequency", value);
    }

    public B setMaxCpuFrequency(long value) {
        return set("maxCpuFrequency", value);
    }

    public B setCpuUsage(long value) {
        return set("cpuUsage", value);
    }

    public B setFlagState(FlagState value) {
        return set("flagState", value.ordinal());
    }

    public B setFirst(String value) {
        return set("first", value);
    }

    public B setSecond(String value) {
        return set("second", value);
    }

    public B setSummary(String value) {
        return set("summary", value);
    }

    public B setResultCode(ResultCode value) {
        return set("resultCode", value.ordinal());
    }

    public B setFirstTimestamp(long value) {
        return set("firstTimestamp", value);
    }

    public B setSecondTimestamp(long value) {
        return set("secondTimestamp", value);
    }

    public B setAdId(String value) {
        return set("adId", value);
    }

    public B setLimitAdTracking(boolean value) {
        return set("limitAdTracking", value);
    }

    public B setIdType(DeviceIdType value) {
        return set("idType", value.ordinal());
    }

    public B setPackageName(String value) {
        return set("packageName", value);
    }

    public B setVersionCode(String value) {
        return set("versionCode", value);
    }

    public B setKind(int value) {
        return set("kind", value);
    }

    public B setType(SealType value) {
        return set("type", value.ordinal());
    }

    public B setChecksum(ByteString value) {
        return set("checksum", value);
    }

    public B setWidth(long value) {
        return set("width", value);
    }

    public B setHeight(long value) {
        return set("height", value);
    }

    public B setVisibleArea(long value) {
        return set("visibleArea", value);
    }

    public B setHierarchy(String value) {
        return set("hierarchy", value);
    }

    public B setLatencyMetrics(ViewMetrics value) {
        return set("viewMetrics", value);
    }

    @SuppressWarnings("unchecked")
    public B addBlock(ByteString block) {
        copyOnWrite();
        try {
            Field field = instance.getClass().getDeclaredField("blocks");
            field.setAccessible(true);
            SubList<ByteString> blocks = (SubList<ByteString>) field.get(instance);
            if (!blocks.isModifiable()) {
                blocks = ProtoMessageBase.mutableCopy(blocks);
                field.set(instance, blocks);
            }
            blocks.add(block);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(instance.getClass().getSimpleName() + " has no blocks", e);
        }
        return (B) this;
    }

    /** The message (the name the signal client calls it by). */
    public final M n() {
        return build();
    }
}
