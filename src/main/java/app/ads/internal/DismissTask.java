package app.ads.internal;

import android.app.AlertDialog;

import ads.webview.activity.ActivityCallback;

import java.util.Timer;
import java.util.TimerTask;

/** Closes the offline click's dialog when its time is up, and tells its activity. */
public final class DismissTask extends TimerTask {
    private final AlertDialog dialog;
    private final Timer timer;
    private final ActivityCallback callback;

    public DismissTask(AlertDialog dialog, Timer timer, ActivityCallback callback) {
        this.dialog = dialog;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public void run() {
        dialog.dismiss();
        timer.cancel();
        if (callback != null) {
            callback.onDialogClosed();
        }
    }
}
