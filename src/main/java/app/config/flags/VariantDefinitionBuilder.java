package app.config.flags;

public final class VariantDefinitionBuilder extends MessageBuilder2<VariantDefinition, VariantDefinitionBuilder> implements LiteMessageOrBuilder {
    public VariantDefinitionBuilder(BuilderTag tag) {
        super(VariantDefinition.getDefaultInstance());
    }
}
