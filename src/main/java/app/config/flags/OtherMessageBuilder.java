package app.config.flags;

import java.util.List;

public final class OtherMessageBuilder extends MessageBuilder2<OtherMessage, OtherMessageBuilder> implements MessageOrBuilder {
    public OtherMessageBuilder(BuilderTag tag) {
        super(OtherMessage.getDefaultInstance());
    }

    private OtherMessage edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final OtherMessageBuilder setEventName(String value) {
        OtherMessage.setEventName(edit(), value);
        return this;
    }

    public final OtherMessageBuilder setFilters(int index, FilterClause value) {
        OtherMessage.setFilters(edit(), index, value);
        return this;
    }

    public final List<FilterClause> getFiltersList() {
        return instance.getFiltersList();
    }

    public final String getName() {
        return instance.getEventName();
    }

    public final OtherMessageBuilder setName(String value) {
        return setEventName(value);
    }

    public final int getParamCount() {
        return instance.getFiltersCount();
    }

    public final FilterClause getParam(int index) {
        return instance.getFilters(index);
    }

    public final OtherMessageBuilder setParam(int index, FilterClause value) {
        return setFilters(index, value);
    }
}
