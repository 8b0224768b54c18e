package app.config.flags;

import java.util.List;

import obfuse.NPStringFog;

public final class LongListMessage extends GeneratedMessage<LongListMessage, LongListBuilder> implements MessageOrBuilder {
    private int bitField0;

    private static final LongListMessage DEFAULT_INSTANCE;

    private int value;

    private LongList values = emptyLongList();

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        GeneratedMessage.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    public static LongListBuilder newBuilder() {
        return (LongListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(LongListMessage longListMessage, int i) {
        longListMessage.bitField0 |= 1;
        longListMessage.value = i;
    }

    public static void addAllValues(LongListMessage longListMessage, Iterable iterable) {
        LongList longList = longListMessage.values;
        if (!longList.isModifiable()) {
            longListMessage.values = GeneratedMessage.mutableLongListCopy(longList);
        }
        ByteInput.addAll(iterable, longListMessage.values);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new LongListMessage();
            case 4:
                return new LongListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final List<Long> getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValues(int index) {
        return this.values.getLong(index);
    }

    public final boolean hasIndex() {
        return hasValue();
    }

    public final int getIndex() {
        return value;
    }

    public final List<Long> getTimestampList() {
        return values;
    }

    public final int getTimestampsCount() {
        return values.size();
    }

    public final long getTimestamps(int index) {
        return values.getLong(index);
    }
}
