package app.config.flags;

/** Thrown by {@code build()} when a message misses a required field. */
public class UninitializedException extends RuntimeException {
    public UninitializedException(MessageLite message) {
        super(message.getClass().getName());
    }
}
