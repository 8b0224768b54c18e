package app.config.flags;

public final class LongListBuilder extends MessageBuilder2<LongListMessage, LongListBuilder> implements MessageOrBuilder {
    public LongListBuilder(BuilderTag tag) {
        super(LongListMessage.getDefaultInstance());
    }

    private LongListMessage edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final LongListBuilder setIndex(int index) {
        LongListMessage.setValue(edit(), index);
        return this;
    }

    public final LongListBuilder addAllTimestamps(Iterable<Long> timestamps) {
        LongListMessage.addAllValues(edit(), timestamps);
        return this;
    }
}
