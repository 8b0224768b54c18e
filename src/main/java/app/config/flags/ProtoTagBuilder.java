package app.config.flags;

public final class ProtoTagBuilder extends MessageBuilder2<ProtoTag, ProtoTagBuilder> implements MessageOrBuilder {
    public ProtoTagBuilder(BuilderTag tag) {
        super(ProtoTag.getDefaultInstance());
    }

    private ProtoTag edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final ProtoTagBuilder setAudienceId(int value) {
        ProtoTag.setAudienceId(edit(), value);
        return this;
    }

    public final ProtoTagBuilder setCurrentData(BatchPayload value) {
        ProtoTag.setCurrentData(edit(), value);
        return this;
    }

    public final ProtoTagBuilder setNewAudience(boolean value) {
        ProtoTag.setNewAudience(edit(), value);
        return this;
    }

    public final ProtoTagBuilder setPreviousData(BatchPayload value) {
        ProtoTag.setPreviousData(edit(), value);
        return this;
    }
}
