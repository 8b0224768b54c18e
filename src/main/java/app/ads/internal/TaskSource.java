package app.ads.internal;

/** The owner of a task whose end a {@link LoggingFutureCallback} logs; the callback keeps nothing of it. */
public final class TaskSource {
}
