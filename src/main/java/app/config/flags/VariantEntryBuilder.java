package app.config.flags;

public final class VariantEntryBuilder extends MessageBuilder2<VariantEntry, VariantEntryBuilder> implements LiteMessageOrBuilder {
    public VariantEntryBuilder(BuilderTag tag) {
        super(VariantEntry.getDefaultInstance());
    }
}
