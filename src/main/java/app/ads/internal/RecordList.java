package app.ads.internal;

/** What a keyset tells of its keys without their material: the primary key's id and one record per key. */
public final class RecordList extends ProtoMessageBase<RecordList, RecordListBuilder> {
    private static final RecordList DEFAULT_INSTANCE = new RecordList();
    private int bitField0_;
    private SubList<RecordMessage> records_ = emptyList();

    static {
        registerDefaultInstance(RecordList.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 5 ? new RecordListBuilder(null) : super.dynamicMethod(method, arg0, arg1);
    }

    public static RecordList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordListBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setBitField0(RecordList list, int value) {
        list.bitField0_ = value;
    }

    public static void addRecord(RecordList list, RecordMessage record) {
        record.getClass();
        if (!list.records_.isModifiable()) {
            list.records_ = mutableCopy(list.records_);
        }
        list.records_.add(record);
    }

    public int getBitField0() {
        return bitField0_;
    }
}
