package app.ads.internal;

/** The numbers of {@link SignalConfigProto}'s items as {@link ProtoEnumHolder}s (unknown numbers as unspecified). */
public final class ItemEnumConverter implements EnumConverter<Integer, ProtoEnumHolder> {
    @Override
    public ProtoEnumHolder convert(Integer number) {
        ProtoEnumHolder value = ProtoEnumHolder.forNumber(number);
        return value == null ? ProtoEnumHolder.TYPE_UNSPECIFIED : value;
    }
}
