package d.i.b.e.a.z.b;

import android.content.Context;

import ads.webview.helper.WebViewHelper;

/** The web-view helper under its obfuscated name: {@link #j} is its check of the app-id meta-data. */
public final class q1 {
    private q1() {
    }

    public static boolean j(Context context) {
        return WebViewHelper.isMetaDataMissing(context);
    }
}
