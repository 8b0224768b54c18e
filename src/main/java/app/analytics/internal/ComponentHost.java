package app.analytics.internal;

import android.content.Context;

import app.availability.util.Clock;

/** What the analytics engine's parts ask of their host: the worker, the context, the clock and the log. */
public interface ComponentHost {
    TaskScheduler getExecutor();

    Context getContext();

    Clock getClock();

    AppLogger getLogger();

    ContextHolder getContextHolder();
}
