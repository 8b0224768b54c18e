package ads.webview.helper;

import app.ads.internal.Config;

/** Reads a flag of the SDK's config by its name: its stored value (or default), null for a name no flag has. */
public final class ConfigValueParser {
    public static Object parse(String key) {
        return Config.getInstance().getByName(key);
    }
}
