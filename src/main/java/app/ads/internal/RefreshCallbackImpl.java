package app.ads.internal;

import java.io.File;

/** Checks a fetched program for the manager: a readable file with content. */
public final class RefreshCallbackImpl implements RefreshCallback {
    private final TaskTracker tracker;

    public RefreshCallbackImpl(AdSignalsManager manager, TaskTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean isValid(File file) {
        return tracker.check(file);
    }
}
