package app.config.flags;

public final class FilterClauseBuilder extends MessageBuilder2<FilterClause, FilterClauseBuilder> implements MessageOrBuilder {
    public FilterClauseBuilder(BuilderTag tag) {
        super(FilterClause.getDefaultInstance());
    }

    private FilterClause edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final FilterClauseBuilder setStringFilter(ParamDetail value) {
        FilterClause.setStringFilter(edit(), value);
        return this;
    }

    public final FilterClauseBuilder clearStringFilter() {
        FilterClause.clearStringFilter(edit());
        return this;
    }

    public final FilterClauseBuilder setNumberFilter(TypeInfo value) {
        FilterClause.setNumberFilter(edit(), value);
        return this;
    }

    public final FilterClauseBuilder clearNumberFilter() {
        FilterClause.clearNumberFilter(edit());
        return this;
    }

    public final FilterClauseBuilder setComplement(boolean value) {
        FilterClause.setComplement(edit(), value);
        return this;
    }

    public final FilterClauseBuilder clearComplement() {
        FilterClause.clearComplement(edit());
        return this;
    }

    public final FilterClauseBuilder setParamName(String value) {
        FilterClause.setParamName(edit(), value);
        return this;
    }

    public final FilterClauseBuilder clearParamName() {
        FilterClause.clearParamName(edit());
        return this;
    }

    public final FilterClauseBuilder setName(String value) {
        return setParamName(value);
    }
}
