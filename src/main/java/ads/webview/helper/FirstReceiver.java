package ads.webview.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the screen go on and off: whether the ads' views can be seen. */
public final class FirstReceiver extends BroadcastReceiver {
    private final WebViewHelper helper;

    public FirstReceiver(WebViewHelper helper, Object unused) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WebViewHelper.setEnabled(helper, !Intent.ACTION_SCREEN_OFF.equals(intent.getAction()));
    }
}
