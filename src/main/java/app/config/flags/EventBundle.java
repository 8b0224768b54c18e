package app.config.flags;

import java.util.List;

public final class EventBundle extends MessageBuilder2<ProtoEntry, EventBundle> implements MessageOrBuilder {
    public EventBundle(BuilderTag tag) {
        super(ProtoEntry.getDefaultInstance());
    }

    private ProtoEntry edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final EventBundle setName(String value) {
        ProtoEntry.setName(edit(), value);
        return this;
    }

    public final EventBundle addAllParams(Iterable<? extends EventParam> values) {
        ProtoEntry.addAllParams(edit(), values);
        return this;
    }

    public final EventBundle clearParams() {
        ProtoEntry.clearParams(edit());
        return this;
    }

    public final List<EventParam> getParamsList() {
        return instance.getParamsList();
    }

    public final EventBundle setTimestampMillis(long value) {
        ProtoEntry.setTimestampMillis(edit(), value);
        return this;
    }

    public final ProtoEntry getProto() {
        return instance;
    }

    public final String getName() {
        return instance.getName();
    }

    public final List<EventParam> getParamList() {
        return instance.getParamList();
    }

    public final List<EventParam> getParams() {
        return instance.getParamList();
    }

    public final int getParamCount() {
        return instance.getParamCount();
    }

    public final EventParam getParam(int index) {
        return instance.getParam(index);
    }

    public final EventBundle addParam(EventParam value) {
        ProtoEntry.addParams(edit(), value);
        return this;
    }

    public final EventBundle addParam(EventParamBuilder builderForValue) {
        ProtoEntry.addParams(edit(), builderForValue.build());
        return this;
    }

    public final EventBundle setParam(int index, EventParam value) {
        ProtoEntry.setParams(edit(), index, value);
        return this;
    }

    public final EventBundle setParam(int index, EventParamBuilder builderForValue) {
        ProtoEntry.setParams(edit(), index, builderForValue.build());
        return this;
    }

    public final EventBundle removeParam(int index) {
        ProtoEntry.removeParams(edit(), index);
        return this;
    }

    public final boolean hasTimestamp() {
        return instance.hasTimestampMillis();
    }

    public final long getTimestamp() {
        return instance.getTimestampMillis();
    }

    public final EventBundle setTimestamp(long value) {
        ProtoEntry.setTimestampMillis(edit(), value);
        return this;
    }

    public final long getPreviousTimestamp() {
        return instance.getPreviousTimestampMillis();
    }

    public final EventBundle setPreviousTimestamp(long value) {
        ProtoEntry.setPreviousTimestampMillis(edit(), value);
        return this;
    }
}
