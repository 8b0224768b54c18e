package app.api.internal;

import app.availability.Feature;

/** A task-style call: it may ask for auto-resolution and for features of the client. */
public abstract class TaskCallbackBase extends TaskScheduler {
    public TaskCallbackBase(int type) {
        super(type);
    }

    public abstract boolean requiresAutoResolve(ClientHolder clientHolder);

    public abstract Feature[] getRequiredFeatures(ClientHolder clientHolder);
}
