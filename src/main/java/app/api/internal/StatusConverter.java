package app.api.internal;

import com.google.android.gms.common.api.Status;

/** Turns a failed status into the exception that a task fails with. */
public interface StatusConverter {
    Exception convert(Status status);
}
