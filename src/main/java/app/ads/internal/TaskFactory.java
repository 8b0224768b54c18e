package app.ads.internal;

/** The tasks of the script engine pool. */
public final class TaskFactory {
    /** Destroys an engine that did not load in time. */
    public static Runnable create(CacheCallback engine) {
        return engine::destroy;
    }
}
