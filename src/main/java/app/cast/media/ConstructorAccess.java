package app.cast.media;

/** Marks the copying constructors of the queue item. */
public final class ConstructorAccess {
    private ConstructorAccess() {
    }
}
