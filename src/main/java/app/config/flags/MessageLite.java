package app.config.flags;

public interface MessageLite {
    MessageLite getDefaultInstanceForType();

    byte[] toByteArray();
}
