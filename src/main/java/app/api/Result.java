package app.api;

import com.google.android.gms.common.api.Status;

/** The result of an API call. */
public interface Result {
    Status getStatus();
}
