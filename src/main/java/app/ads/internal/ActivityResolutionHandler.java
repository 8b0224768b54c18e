/*
 * Reports which of a list of intents this device can open. It reads one delimited parameter and
 * builds an Intent from each entry. For each Intent it asks the PackageManager whether any
 * activity resolves it, logs the answer, and stores it in a map. The map is then sent back as an
 * event on the same view.
 */
package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.ads.internal.LogUtil;

import java.util.HashMap;
import java.util.Map;

import static obfuse.NPStringFog.decode;

public final class ActivityResolutionHandler implements Callback {
    public static final Callback INSTANCE = new ActivityResolutionHandler();

    @Override
    public final void handle(Object object, Map map) {
        // The object must be a WebViewContainer, and by the final dispatch also an AdView;
        // otherwise a ClassCastException is thrown.
        WebViewContainer adWebViewBase = (WebViewContainer) object;
        Callback<AdWebView> handler = HandlerRegistry.HANDLER;

        // A missing or empty value stops here with a warning, so no event is dispatched at all.
        String str = (String) map.get(decode(""));

        if (TextUtils.isEmpty(str)) {
            LogUtil.logWarn(decode(""));
            return;
        }

        String[] strArrSplit = str.split(decode(""));
        HashMap map2 = new HashMap();
        Context context = adWebViewBase.getContext();
        PackageManager packageManager = context.getPackageManager();
        for (String str2 : strArrSplit) {
            String separator = decode("");
            // Limit 2 keeps any later separators inside the second part, which becomes the Intent
            // action. An entry with no separator yields one part and falls back to a decoded
            // default action.
            String[] strArrSplit2 = str2.split(separator, 2);
            String strTrim = strArrSplit2[0].trim();
            String strTrim2 = strArrSplit2.length > 1 ? strArrSplit2[1].trim() : decode("");
            Intent intent = new Intent(strTrim2, Uri.parse(strTrim));

            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
            // default category count as resolvable.
            Boolean bool = packageManager.resolveActivity(intent, 65536) != null;
            // Results are keyed by the raw, untrimmed entry, so a repeated entry collapses into
            // one key.
            map2.put(str2, bool);

            String strValueOf = String.valueOf(bool);
            StringBuilder sb = new StringBuilder(str2.length() + 14 + strValueOf.length());
            sb.append(decode(""));
            sb.append(str2);
            sb.append(separator);
            sb.append(strValueOf);
            LogUtil.log(sb.toString());
        }

        ((AdView) adWebViewBase).dispatchEvent(decode(""), map2);
    }
}
