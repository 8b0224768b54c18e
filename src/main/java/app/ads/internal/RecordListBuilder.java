package app.ads.internal;

/** Builds {@link RecordList}s. */
public final class RecordListBuilder extends AbstractMessageBuilder<RecordList, RecordListBuilder> {
    public RecordListBuilder(Object unused) {
        super(RecordList.getDefaultInstance());
    }

    public RecordListBuilder setBitField0(int value) {
        copyOnWrite();
        RecordList.setBitField0(instance, value);
        return this;
    }

    public RecordListBuilder addRecord(RecordMessage record) {
        copyOnWrite();
        RecordList.addRecord(instance, record);
        return this;
    }
}
