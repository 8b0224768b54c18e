package app.api.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.availability.AvailabilityHelper;
import app.availability.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves a connection failure in the activity while it is started: starts the failure's resolution, or shows the
 * error dialog, or (while the services app updates) a spinner; a resolved failure reconnects (onCreate()), an
 * unresolved one goes to onFailure.
 */
public abstract class LifecycleCallbackBase extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public volatile boolean started;
    public final AtomicReference<ConnectionFailureInfo> clientRef = new AtomicReference<>(null);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AvailabilityHelper availability;

    protected LifecycleCallbackBase(ApiClient fragment, AvailabilityHelper availability) {
        super(fragment);
        this.availability = availability;
    }

    public abstract void onFailure(ConnectionResult result, int id);

    /** The failure was resolved. */
    public abstract void onCreate();

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ConnectionFailureInfo info = clientRef.get();
        boolean resolved = false;
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                resolved = true;
            } else if (resultCode == Activity.RESULT_CANCELED && info != null) {
                info = new ConnectionFailureInfo(new ConnectionResult(13, null), info.clientId);
            }
        } else if (requestCode == 2) {
            int code = availability.getAvailability(getActivity());
            resolved = code == 0;
            if (info == null || (info.result.getErrorCode() == 18 && code == 18)) {
                return;
            }
        }
        if (resolved) {
            resolve();
        } else if (info != null) {
            clientRef.set(null);
            onFailure(info.result, info.clientId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConnectionFailureInfo info = clientRef.getAndSet(null);
        onFailure(new ConnectionResult(13, null), info == null ? -1 : info.clientId);
    }

    /** A client of the activity failed: resolve it once the activity is started. */
    public void dispatchFailure(ConnectionResult result, int id) {
        ConnectionFailureInfo info = new ConnectionFailureInfo(result, id);
        if (clientRef.compareAndSet(null, info)) {
            handler.post(() -> showResolution(info));
        }
    }

    private void resolve() {
        clientRef.set(null);
        onCreate();
    }

    private void showResolution(ConnectionFailureInfo info) {
        if (!started) {
            return;
        }
        ConnectionResult result = info.result;
        Activity activity = getActivity();
        if (result.hasResolution()) {
            a.startActivityForResult(GoogleApiActivity.a(activity, result.getResolution(), info.clientId, false), 1);
        } else if (availability.getErrorResolutionIntent(result.getErrorCode()) != null) {
            availability.showDialogForResolver(activity, a, result.getErrorCode(), 2, this);
        } else if (result.getErrorCode() == 18) {
            Dialog spinner = availability.createSpinnerDialog(activity, this);
            availability.registerReceiver(activity.getApplicationContext(), () -> {
                resolve();
                if (spinner.isShowing()) {
                    spinner.dismiss();
                }
            });
        } else {
            clientRef.set(null);
            onFailure(result, info.clientId);
        }
    }
}
