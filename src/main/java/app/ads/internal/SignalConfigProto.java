/*
 * Message type describing a signal configuration: timestamps, enum fields stored as ints, a
 * repeated enum list, a nested ConfigProto and a count. Each static setter writes one field of the
 * given instance and sets that field's bit in bitField. The getters map stored numbers back to
 * enums, falling back to UNKNOWN.
 */
package app.ads.internal;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import static obfuse.NPStringFog.decode;

public final class SignalConfigProto extends ProtoMessageBase<SignalConfigProto, SignalConfigProtoBuilder> implements ProtoMessageLike {
    /**
     * Bits set by the setters: timestamp 0x1, type 0x2, startTime 0x4, endTime 0x8, config 0x10,
     * size 0x20, format 0x40, orientation 0x80, count 0x100, platform 0x200, source 0x400. Items
     * have no bit.
     */
    private int bitField;
    private long timestamp;

    private int typeCode;

    private long startTime;
    private long endTime;

    /**
     * Starts as the list from emptyProtobufList; addAllItems replaces it with a mutable copy
     * before appending.
     */
    private IntList items =
            ProtoMessageBase.emptyProtobufList();
    private ConfigProto config;
    private int sizeCode;

    private int formatCode;

    private int orientationCode;

    private int count;
    private int platformCode;

    private int sourceCode;

    /**
     * Maps stored item numbers back to ProtoEnumHolder values for getItemsList.
     */
    private static final EnumConverter<Integer, ProtoEnumHolder> itemConverter =
            new ItemEnumConverter();

    /**
     * Initialised after itemConverter and before the static block, so it exists when registered.
     */
    private static final SignalConfigProto DEFAULT_INSTANCE = new SignalConfigProto();

    public final List<ProtoEnumHolder> getItemsList() {
        // Wraps the stored ints in a ConvertedList that passes each through itemConverter.
        return new ConvertedList<>(items, itemConverter);
    }

    public final ConfigProto getConfig() {
        return config == null ? ConfigProto.getDefaultInstance() : config;
    }

    public final ProtoEnum getSize() {
        // A number ProtoEnum doesn't recognise reads as UNKNOWN instead of null; every other enum
        // getter here follows the same rule.
        ProtoEnum result = ProtoEnum.forNumber(sizeCode);
        return result == null ? ProtoEnum.UNKNOWN : result;
    }

    public final ProtoEnum getFormat() {
        ProtoEnum result = ProtoEnum.forNumber(formatCode);
        return result == null ? ProtoEnum.UNKNOWN : result;
    }

    public final ProtoEnum getOrientation() {
        ProtoEnum result = ProtoEnum.forNumber(orientationCode);
        return result == null ? ProtoEnum.UNKNOWN : result;
    }

    public final int getCount() {
        return count;
    }

    public final ProtoEnum getPlatform() {
        ProtoEnum result = ProtoEnum.forNumber(platformCode);
        return result == null ? ProtoEnum.UNKNOWN : result;
    }

    public final SourceEnum getSource() {
        SourceEnum result = SourceEnum.forNumber(sourceCode);
        return result == null ? SourceEnum.UNKNOWN : result;
    }

    public static void setPlatform(SignalConfigProto b, ProtoEnum value) {
        // value.getNumber() throws on a null value before bitField is touched, so a failed enum
        // setter leaves its bit clear.
        b.platformCode = value.getNumber();
        b.bitField |= 0x200;
    }

    public static void setSource(SignalConfigProto b, SourceEnum value) {
        b.sourceCode = value.getNumber();
        b.bitField |= 0x400;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static void setTimestamp(SignalConfigProto b, long value) {
        b.bitField |= 0x1;
        b.timestamp = value;
    }

    public final ProtoEnum getType() {
        ProtoEnum result = ProtoEnum.forNumber(typeCode);
        return result == null ? ProtoEnum.UNKNOWN : result;
    }

    public static void setType(SignalConfigProto b, ProtoEnum value) {
        b.typeCode = value.getNumber();
        b.bitField |= 0x2;
    }

    public final long getStartTime() {
        return startTime;
    }

    public static void setStartTime(SignalConfigProto b, long value) {
        b.bitField |= 0x4;
        b.startTime = value;
    }

    public final long getEndTime() {
        return endTime;
    }

    public static void setEndTime(SignalConfigProto b, long value) {
        b.bitField |= 0x8;
        b.endTime = value;
    }

    public static void addAllItems(SignalConfigProto b, Iterable values) {
        IntList list = b.items;
        // The current list may not be mutable, such as the initial empty one. It is copied once,
        // and later calls append to that copy in place.
        if (!list.isMutable()) {
            b.items =
                    ProtoMessageBase.mutableCopyOf(list);
        }

        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            // Each element must be a ProtoEnumHolder or the cast throws, and items appended before
            // a failing element remain. Only each element's number is stored.
            b.items.addInt(((ProtoEnumHolder) iterator.next()).getNumber());
        }
    }

    public static void setConfig(SignalConfigProto b, ConfigProto value) {
        // A null config throws NullPointerException and leaves bit 0x10 clear.
        Objects.requireNonNull(value);
        b.config = value;
        b.bitField |= 0x10;
    }

    public static void setSize(SignalConfigProto b, ProtoEnum value) {
        b.sizeCode = value.getNumber();
        b.bitField |= 0x20;
    }

    public static void setFormat(SignalConfigProto b, ProtoEnum value) {
        b.formatCode = value.getNumber();
        b.bitField |= 0x40;
    }

    public static void setOrientation(SignalConfigProto b, ProtoEnum value) {
        b.orientationCode = value.getNumber();
        b.bitField |= 0x80;
    }

    public static void setCount(SignalConfigProto b, int value) {
        b.bitField |= 0x100;
        b.count = value;
    }

    public static SignalConfigProto parseFrom(byte[] bytes) {
        return ProtoMessageBase.parseFromBytes(DEFAULT_INSTANCE, bytes);
    }

    public static SignalConfigProtoBuilder newBuilder() {
        return (SignalConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object a, Object b) {
        // Dispatch on i - 1. For i of 1 it returns byte 1, 3 the message info, 4 a new message, 5
        // a builder and 6 the default instance. Any other value gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The seven verifiers match the seven enum-valued fields in kind: five ProtoEnum,
                // one ProtoEnumHolder for items, and one SourceEnum.
                Object[] objects = {decode(""), decode(""), decode(""),
                        ProtoEnum.getVerifier(), decode(""), decode(""), decode(""),
                        ProtoEnumHolder.getVerifier(), decode(""), decode(""), ProtoEnum.getVerifier(),
                        decode(""), ProtoEnum.getVerifier(), decode(""), ProtoEnum.getVerifier(),
                        decode(""), decode(""), ProtoEnum.getVerifier(), decode(""),
                        SourceEnum.getVerifier()};
                return ProtoMessageBase.newMessageInfo(
                        DEFAULT_INSTANCE,
                        decode(""),
                        objects);
            case 3:
                return new SignalConfigProto();
            case 4:
                return new SignalConfigProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SignalConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(SignalConfigProto.class, DEFAULT_INSTANCE);
    }
}
