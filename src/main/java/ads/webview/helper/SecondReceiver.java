package ads.webview.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the device be unlocked: the web-view helper's lock state. */
public final class SecondReceiver extends BroadcastReceiver {
    private final WebViewHelper helper;

    public SecondReceiver(WebViewHelper helper, Object unused) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WebViewHelper.setEnabled(helper, true);
    }
}
