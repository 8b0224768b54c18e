package app.ads.internal;

import android.content.DialogInterface;

/** The user refuses to store the ad's picture. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    private final DownloadConfirmAction action;

    public DownloadCancelListener(DownloadConfirmAction action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        action.notifyError("the user declined to store the picture");
    }
}
