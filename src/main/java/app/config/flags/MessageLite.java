package app.config.flags;

public interface MessageLite {
    byte[] toByteArray();
}
