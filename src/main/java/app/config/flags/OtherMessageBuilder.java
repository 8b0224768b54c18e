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

    public final OtherMessageBuilder setFilterId(int value) {
        OtherMessage.setFilterId(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearFilterId() {
        OtherMessage.clearFilterId(edit());
        return this;
    }

    public final OtherMessageBuilder setEventName(String value) {
        OtherMessage.setEventName(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearEventName() {
        OtherMessage.clearEventName(edit());
        return this;
    }

    public final OtherMessageBuilder addFilters(FilterClause value) {
        OtherMessage.addFilters(edit(), value);
        return this;
    }

    public final OtherMessageBuilder addAllFilters(Iterable<? extends FilterClause> values) {
        OtherMessage.addAllFilters(edit(), values);
        return this;
    }

    public final OtherMessageBuilder setFilters(int index, FilterClause value) {
        OtherMessage.setFilters(edit(), index, value);
        return this;
    }

    public final OtherMessageBuilder removeFilters(int index) {
        OtherMessage.removeFilters(edit(), index);
        return this;
    }

    public final OtherMessageBuilder clearFilters() {
        OtherMessage.clearFilters(edit());
        return this;
    }

    public final List<FilterClause> getFiltersList() {
        return instance.getFiltersList();
    }

    public final OtherMessageBuilder setEventCountFilter(TypeInfo value) {
        OtherMessage.setEventCountFilter(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearEventCountFilter() {
        OtherMessage.clearEventCountFilter(edit());
        return this;
    }

    public final OtherMessageBuilder setDynamic(boolean value) {
        OtherMessage.setDynamic(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearDynamic() {
        OtherMessage.clearDynamic(edit());
        return this;
    }

    public final OtherMessageBuilder setSequence(boolean value) {
        OtherMessage.setSequence(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearSequence() {
        OtherMessage.clearSequence(edit());
        return this;
    }

    public final OtherMessageBuilder setSessionScoped(boolean value) {
        OtherMessage.setSessionScoped(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearSessionScoped() {
        OtherMessage.clearSessionScoped(edit());
        return this;
    }

    public final OtherMessageBuilder setActive(boolean value) {
        OtherMessage.setActive(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearActive() {
        OtherMessage.clearActive(edit());
        return this;
    }

    public final OtherMessageBuilder setUsesEventTimestamp(boolean value) {
        OtherMessage.setUsesEventTimestamp(edit(), value);
        return this;
    }

    public final OtherMessageBuilder clearUsesEventTimestamp() {
        OtherMessage.clearUsesEventTimestamp(edit());
        return this;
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
