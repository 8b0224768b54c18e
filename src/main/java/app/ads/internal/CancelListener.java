package app.ads.internal;

import android.content.DialogInterface;

import ads.webview.activity.ActivityCallback;

/** Tells the offline click's activity that its dialog was cancelled. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    private final ActivityCallback callback;

    public CancelListener(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onDialogClosed();
        }
    }
}
