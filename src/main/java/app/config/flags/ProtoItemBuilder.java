package app.config.flags;

public final class ProtoItemBuilder extends MessageBuilder2<ProtoItem, ProtoItemBuilder> implements MessageOrBuilder {
    public ProtoItemBuilder(BuilderTag tag) {
        super(ProtoItem.getDefaultInstance());
    }

    private ProtoItem edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final ProtoItemBuilder setName(String value) {
        ProtoItem.setName(edit(), value);
        return this;
    }

    public final ProtoItemBuilder setStringValue(String value) {
        ProtoItem.setStringValue(edit(), value);
        return this;
    }

    public final ProtoItemBuilder clearStringValue() {
        ProtoItem.clearStringValue(edit());
        return this;
    }

    public final ProtoItemBuilder setLongValue(long value) {
        ProtoItem.setLongValue(edit(), value);
        return this;
    }

    public final ProtoItemBuilder clearLongValue() {
        ProtoItem.clearLongValue(edit());
        return this;
    }

    public final ProtoItemBuilder setDoubleValue(double value) {
        ProtoItem.setDoubleValue(edit(), value);
        return this;
    }

    public final ProtoItemBuilder clearDoubleValue() {
        ProtoItem.clearDoubleValue(edit());
        return this;
    }

    public final ProtoItemBuilder setTimestamp(long value) {
        ProtoItem.setSetTimestamp(edit(), value);
        return this;
    }

    public final ProtoItemBuilder setIntValue(long value) {
        ProtoItem.setLongValue(edit(), value);
        return this;
    }

    public final ProtoItemBuilder setValue(Long value) {
        ProtoItem.setLongValue(edit(), value);
        return this;
    }

    public final ProtoItemBuilder setCount(long value) {
        ProtoItem.setLongValue(edit(), value);
        return this;
    }
}
