package app.api.internal;

import android.app.Activity;

import app.availability.common.Preconditions;

/** The activity whose lifecycle the callbacks follow. */
public final class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity, "Activity must not be null");
    }
}
