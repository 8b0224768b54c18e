package app.config.flags;

public final class ExtraItemBuilder extends MessageBuilder2<ExtraItem, ExtraItemBuilder> implements LiteMessageOrBuilder {
    public ExtraItemBuilder(BuilderTag tag) {
        super(ExtraItem.getDefaultInstance());
    }

    private ExtraItem edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final ExtraItemBuilder setName(String value) {
        ExtraItem.setName(edit(), value);
        return this;
    }

    public final ExtraItemBuilder clearName() {
        ExtraItem.clearName(edit());
        return this;
    }

    public final ExtraItemBuilder setValue(String value) {
        ExtraItem.setValue(edit(), value);
        return this;
    }

    public final ExtraItemBuilder clearValue() {
        ExtraItem.clearValue(edit());
        return this;
    }

}
