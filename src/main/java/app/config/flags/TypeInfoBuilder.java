package app.config.flags;

public final class TypeInfoBuilder extends MessageBuilder2<TypeInfo, TypeInfoBuilder> implements MessageOrBuilder {
    public TypeInfoBuilder(BuilderTag tag) {
        super(TypeInfo.getDefaultInstance());
    }
}
