package app.ads.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app may store a picture of an ad: it holds the permission to write the device's storage. */
public final class DownloadSupport {
    private final Context context;

    public DownloadSupport(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
