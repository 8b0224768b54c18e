package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** A call that runs on a connected client and reports a status or an exception. */
public abstract class TaskScheduler {
    public final int type;

    public TaskScheduler(int type) {
        this.type = type;
    }

    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public abstract void onStatus(Status status);

    public abstract void onException(Exception e);

    public abstract void execute(ClientHolder clientHolder) throws DeadObjectException;

    /** Hands the pending result or task to the registry that cancels it on disconnect. */
    public abstract void onResult(PendingResultRegistry pendingResults, boolean cancelAlways);
}
