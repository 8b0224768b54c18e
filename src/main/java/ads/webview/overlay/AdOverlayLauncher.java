package ads.webview.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.ads.internal.LogUtil;
import app.sdk.AdActivity;

/**
 * Starts the ad overlay: the ad activity on an ad's view, or, for an ad's click, the app that opens its address (a
 * browser). Without one, the click goes nowhere: the listener does not hear that the ad left the app.
 */
public final class AdOverlayLauncher {
    private AdOverlayLauncher() {
    }

    public static void launch(Context context, AdOverlayInfoParcel info, boolean allowed) {
        if (info.url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtil.logWarn("no app opens the ad's click " + info.url);
                return;
            }
            if (info.listener != null) {
                info.listener.onAdLeftApp();
            }
            return;
        }
        Intent intent = new Intent(context, AdActivity.class);
        AdOverlayInfoParcel.putInto(intent, info);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
