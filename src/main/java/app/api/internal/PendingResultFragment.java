/*
 * Keeps a set of PendingRequest objects for one activity and hands itself to ApiManager whenever
 * requests are waiting. attach finds or creates the fragment, adds the request and notifies the
 * manager. onStart and onResume notify again if the set is non-empty, and onStop detaches the
 * fragment. Failures and onCreate are forwarded to the manager.
 */
package app.api.internal;

import static app.availability.common.Preconditions.checkNotNull;

import android.app.Activity;

import app.availability.AvailabilityHelper;
import app.availability.ConnectionResult;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import obfuse.NPStringFog;

public final class PendingResultFragment extends LifecycleCallbackBase {
    public final ApiManager apiManager;
    public final androidx.collection.ArraySet pendingRequests = new androidx.collection.ArraySet<>();

    public PendingResultFragment(ApiClient fragment, ApiManager helperApi,
                                 AvailabilityHelper helper) {
        super(fragment, helper);
        this.apiManager = helperApi;
        a.addFragment(NPStringFog.decode(""), this);
    }

    public static void attach(Activity activity, ApiManager apiManager, PendingRequest request) {
        ApiClient fragment = LifecycleCallback.c(activity);
        PendingResultFragment pendingFragment = fragment.getFragment(NPStringFog.decode(""), PendingResultFragment.class);
        if (pendingFragment == null) {
            pendingFragment = new PendingResultFragment(fragment, apiManager,
                    AvailabilityHelper.getInstance());
        }

        // A null request is rejected only after the fragment has been found or created. Because
        // this is a set, adding an equal request twice keeps one entry.
        checkNotNull(request,
                NPStringFog.decode(""));
        pendingFragment.pendingRequests.add(request);
        apiManager.onPendingRequests(pendingFragment);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.notifyIfPending();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.notifyIfPending();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.apiManager.detach(this);
    }

    @Override
    public final void onFailure(ConnectionResult result, int id) {
        apiManager.failPending(result, id);
    }

    @Override
    public final void onCreate() {
        apiManager.resumeAll();
    }

    public final androidx.collection.ArraySet getPendingRequests() {
        return this.pendingRequests;
    }

    /**
     * Skips the call when nothing is waiting, so lifecycle callbacks notify the manager only when
     * there is work.
     */
    public final void notifyIfPending() {
        if (!this.pendingRequests.isEmpty()) {
            this.apiManager.onPendingRequests(this);
        }
    }
}
