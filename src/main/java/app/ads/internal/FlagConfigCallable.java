/*
 * Maps each configured flag key to its parsed value and returns the map wrapped in a
 * JsonParamsWriter.
 */
package app.ads.internal;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import ads.webview.helper.ConfigValueParser;
import obfuse.NPStringFog;

public final class FlagConfigCallable implements Callable {
    public static final Callable INSTANCE = new FlagConfigCallable();

    @Override
    public final Object call() {
        Map<String, Object> params = new HashMap<>();
        String keys = Config.getInstance().get(ConfigFlags.FLAG_KEYS);
        // Keys are read only when the key list is non-empty and the device SDK level reaches the
        // configured minimum; otherwise an empty map is wrapped.
        if (keys != null && !keys.isEmpty() && Build.VERSION.SDK_INT >= Config.getInstance().get(ConfigFlags.MIN_SDK).intValue()) {
            // Split limit -1 keeps trailing empty pieces as keys.
            for (String key : keys.split(NPStringFog.decode(""), -1)) {
                params.put(key, ConfigValueParser.parse(key));
            }
        }
        return new JsonParamsWriter(params);
    }
}
