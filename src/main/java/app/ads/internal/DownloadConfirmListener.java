package app.ads.internal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

/** The user lets the ad store its picture: the download manager saves it in the device's pictures. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final DownloadConfirmAction action;
    private final String url;
    private final String name;

    public DownloadConfirmListener(DownloadConfirmAction action, String url, String name) {
        this.action = action;
        this.url = url;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Context context = DownloadConfirmAction.getContext(action);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            manager.enqueue(request);
        } catch (IllegalStateException e) {
            action.notifyError("the picture could not be stored");
        }
    }
}
