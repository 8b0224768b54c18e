package app.config.flags;

import java.util.List;

import obfuse.NPStringFog;

public final class EventBatch extends GeneratedMessage<EventBatch, EventBatchBuilder> implements MessageOrBuilder {
    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    // Field names are looked up reflectively and must match the message info.
    private ProtoList<ProtoMessage> zza = GeneratedMessage.emptyList();

    static {
        GeneratedMessage.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEvent(EventBatch batch, ProtoMessage event) {
        // null check
        event.getClass();
        ProtoList<ProtoMessage> list = batch.zza;
        if (!list.isModifiable()) {
            batch.zza = GeneratedMessage.mutableCopy(list);
        }
        batch.zza.add(event);
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = {NPStringFog.decode(""), ProtoMessage.class};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new EventBatch();
            case 4:
                return new EventBatchBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final List<ProtoMessage> getEventsList() {
        return this.zza;
    }

    public final ProtoMessage getEvent(int i) {
        return this.zza.get(i);
    }

    public final List<ProtoMessage> getBundleList() {
        return zza;
    }
}
