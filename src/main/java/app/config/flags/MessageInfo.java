package app.config.flags;

/** What a message says about itself: its default instance, and flags and fields in an info string. */
public final class MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    private int flags() {
        return info.isEmpty() ? 0 : info.charAt(0);
    }

    public MessageLite getDefaultInstance() {
        return defaultInstance;
    }

    /** 1: proto2, 2: proto3. */
    public int getSyntax() {
        return (flags() & 1) == 1 ? 1 : 2;
    }

    public boolean isMessageSet() {
        return (flags() & 2) == 2;
    }
}
