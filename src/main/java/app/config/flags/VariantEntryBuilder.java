package app.config.flags;

public final class VariantEntryBuilder extends MessageBuilder2<VariantEntry, VariantEntryBuilder> implements LiteMessageOrBuilder {
    public VariantEntryBuilder(BuilderTag tag) {
        super(VariantEntry.getDefaultInstance());
    }

    private VariantEntry edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final VariantEntryBuilder setKey(String value) {
        VariantEntry.setKey(edit(), value);
        return this;
    }

    public final VariantEntryBuilder clearKey() {
        VariantEntry.clearKey(edit());
        return this;
    }

    public final VariantEntryBuilder setValue(String value) {
        VariantEntry.setValue(edit(), value);
        return this;
    }

    public final VariantEntryBuilder clearValue() {
        VariantEntry.clearValue(edit());
        return this;
    }

}
