/*
 * Callback that, while a config flag allows it, checks whether the package named in the incoming
 * map has a launch intent. It reports the result back as an event carrying a one-entry map from
 * package name to boolean. If the flag is off or the name is missing or empty, it logs a warning
 * and returns without dispatching.
 */
package app.ads.internal;

import android.text.TextUtils;

import app.ads.internal.LogUtil;

import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

public final class PackageLaunchableReporter implements Callback {

    public static final Callback INSTANCE = new PackageLaunchableReporter();

    @Override
    public final void process(Object obj, Map map) {
        // The same object is later cast to AdView to dispatch the event, so it must be of both
        // types or a ClassCastException follows.
        WebViewContextProvider provider = (WebViewContextProvider) obj;
        Callback<AdWebView> defaultCallback = CallbackRegistry.DEFAULT;
        if (!Config.getStore().getValue(ConfigFlags.packageCheckEnabled).booleanValue()) {
            LogUtil.logWarn(NPStringFog.decode(""));
            return;
        }
        String str = (String) map.get(NPStringFog.decode(""));
        if (TextUtils.isEmpty(str)) {
            LogUtil.logWarn(NPStringFog.decode(""));
            return;
        }
        HashMap hashMap = new HashMap();
        // getLaunchIntentForPackage returns null both for a package that is not installed and for
        // one with no launcher activity, so both give false.
        Boolean launchable = Boolean.valueOf(provider.getContext().getPackageManager().getLaunchIntentForPackage(str) != null);
        hashMap.put(str, launchable);
        // The StringBuilder capacity is the two values' lengths plus 13 for the constant text; it
        // only presizes the buffer.
        LogUtil.logDebug(new StringBuilder(String.valueOf(str).length() + 13 + String.valueOf(launchable).length()).append(NPStringFog.decode("")).append(str).append(NPStringFog.decode("")).append(launchable).toString());
        ((AdView) provider).dispatchEvent(NPStringFog.decode(""), hashMap);
    }
}
