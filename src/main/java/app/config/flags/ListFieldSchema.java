package app.config.flags;

import java.util.List;

/** How the repeated fields are copied before a change and frozen when their message is built. */
public final class ListFieldSchema {
    private static final ListFieldSchema INSTANCE = new ListFieldSchema();

    public static ListFieldSchema liteListSchema() {
        return INSTANCE;
    }

    public static ListFieldSchema fullListSchema() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> mutableCopy(List<E> list, int extra) {
        ProtoList<E> protoList = (ProtoList<E>) list;
        return protoList.isModifiable() ? protoList : protoList.withCapacity(protoList.size() + extra);
    }

    public void makeImmutable(List<?> list) {
        ((ProtoList<?>) list).makeImmutable();
    }
}
