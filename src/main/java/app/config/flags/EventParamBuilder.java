package app.config.flags;

import java.util.List;

public final class EventParamBuilder extends MessageBuilder2<EventParam, EventParamBuilder> implements MessageOrBuilder {
    public EventParamBuilder(BuilderTag tag) {
        super(EventParam.getDefaultInstance());
    }

    private EventParam edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final EventParamBuilder setName(String value) {
        EventParam.setName(edit(), value);
        return this;
    }

    public final EventParamBuilder setStringValue(String value) {
        EventParam.setStringValue(edit(), value);
        return this;
    }

    public final EventParamBuilder clearStringValue() {
        EventParam.clearStringValue(edit());
        return this;
    }

    public final EventParamBuilder setIntValue(long value) {
        EventParam.setIntValue(edit(), value);
        return this;
    }

    public final EventParamBuilder setDoubleValue(double value) {
        EventParam.setDoubleValue(edit(), value);
        return this;
    }

    public final EventParamBuilder clearDoubleValue() {
        EventParam.clearDoubleValue(edit());
        return this;
    }

    public final List<EventParam> getParamsList() {
        return instance.getParamsList();
    }

    public final EventParamBuilder setLongValue(Long value) {
        EventParam.setIntValue(edit(), value);
        return this;
    }

    public final EventParamBuilder clearLongValue() {
        EventParam.clearIntValue(edit());
        return this;
    }

    public final EventParamBuilder addNestedParam(EventParamBuilder builderForValue) {
        EventParam.addParams(edit(), builderForValue.build());
        return this;
    }

    public final EventParamBuilder addAllNestedParams(Iterable<? extends EventParam> values) {
        EventParam.addAllParams(edit(), values);
        return this;
    }

    public final EventParamBuilder clearNestedParams() {
        EventParam.clearParams(edit());
        return this;
    }

    public final int getNestedParamCount() {
        return instance.getParamsCount();
    }
}
