package app.api.internal;

import android.content.Context;

import app.availability.AvailabilityHelper;
import app.availability.ConnectionResult;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the requests that wait in an activity while a connection error is resolved: a failure posts its resolution,
 * a resolved one connects the requests' clients again.
 */
public final class ApiManager {
    /** The status of calls cut off by a disconnect. */
    public static final Status INTERRUPTED_STATUS = new Status(4);

    public final Context context;
    public final AvailabilityHelper availability;
    public final Set<PendingRequest> pendingRequests = new HashSet<>();
    public PendingResultFragment fragment;

    public ApiManager(Context context, AvailabilityHelper availability) {
        this.context = context.getApplicationContext();
        this.availability = availability;
    }

    public synchronized void onPendingRequests(PendingResultFragment fragment) {
        if (this.fragment != fragment) {
            this.fragment = fragment;
            pendingRequests.clear();
        }
        for (Object request : fragment.getPendingRequests()) {
            pendingRequests.add((PendingRequest) request);
        }
    }

    public synchronized void detach(PendingResultFragment fragment) {
        if (this.fragment == fragment) {
            this.fragment = null;
            pendingRequests.clear();
        }
    }

    /** Posts the failure's resolution as a notification; false when it has none. */
    public boolean failPending(ConnectionResult result, int requestCode) {
        return availability.startResolution(context, result, requestCode);
    }

    public synchronized void resumeAll() {
        for (PendingRequest request : pendingRequests) {
            if (!request.client.g()) {
                request.client.connect();
            }
        }
    }
}
