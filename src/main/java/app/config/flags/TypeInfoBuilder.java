package app.config.flags;

public final class TypeInfoBuilder extends MessageBuilder2<TypeInfo, TypeInfoBuilder> implements MessageOrBuilder {
    public TypeInfoBuilder(BuilderTag tag) {
        super(TypeInfo.getDefaultInstance());
    }

    private TypeInfo edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final TypeInfoBuilder setComparisonType(int value) {
        TypeInfo.setComparisonType(edit(), value);
        return this;
    }

    public final TypeInfoBuilder clearComparisonType() {
        TypeInfo.clearComparisonType(edit());
        return this;
    }

    public final TypeInfoBuilder setMatchAsFloat(boolean value) {
        TypeInfo.setMatchAsFloat(edit(), value);
        return this;
    }

    public final TypeInfoBuilder clearMatchAsFloat() {
        TypeInfo.clearMatchAsFloat(edit());
        return this;
    }

    public final TypeInfoBuilder setComparisonValue(String value) {
        TypeInfo.setComparisonValue(edit(), value);
        return this;
    }

    public final TypeInfoBuilder clearComparisonValue() {
        TypeInfo.clearComparisonValue(edit());
        return this;
    }

    public final TypeInfoBuilder setMinComparisonValue(String value) {
        TypeInfo.setMinComparisonValue(edit(), value);
        return this;
    }

    public final TypeInfoBuilder clearMinComparisonValue() {
        TypeInfo.clearMinComparisonValue(edit());
        return this;
    }

    public final TypeInfoBuilder setMaxComparisonValue(String value) {
        TypeInfo.setMaxComparisonValue(edit(), value);
        return this;
    }

    public final TypeInfoBuilder clearMaxComparisonValue() {
        TypeInfo.clearMaxComparisonValue(edit());
        return this;
    }

}
