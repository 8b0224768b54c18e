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

    public final FilterClauseBuilder setParamName(String value) {
        FilterClause.setParamName(edit(), value);
        return this;
    }

    public final FilterClauseBuilder setName(String value) {
        return setParamName(value);
    }
}
