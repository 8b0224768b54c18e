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

    public final EventBundle clearName() {
        ProtoEntry.clearName(edit());
        return this;
    }

    public final EventBundle addParams(EventParam value) {
        ProtoEntry.addParams(edit(), value);
        return this;
    }

    public final EventBundle addAllParams(Iterable<? extends EventParam> values) {
        ProtoEntry.addAllParams(edit(), values);
        return this;
    }

    public final EventBundle setParams(int index, EventParam value) {
        ProtoEntry.setParams(edit(), index, value);
        return this;
    }

    public final EventBundle removeParams(int index) {
        ProtoEntry.removeParams(edit(), index);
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

    public final EventBundle clearTimestampMillis() {
        ProtoEntry.clearTimestampMillis(edit());
        return this;
    }

    public final EventBundle setPreviousTimestampMillis(long value) {
        ProtoEntry.setPreviousTimestampMillis(edit(), value);
        return this;
    }

    public final EventBundle clearPreviousTimestampMillis() {
        ProtoEntry.clearPreviousTimestampMillis(edit());
        return this;
    }

    public final EventBundle setCount(int value) {
        ProtoEntry.setCount(edit(), value);
        return this;
    }

    public final EventBundle clearCount() {
        ProtoEntry.clearCount(edit());
        return this;
    }

}
