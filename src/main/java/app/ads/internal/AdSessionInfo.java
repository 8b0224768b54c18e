/*
 * Captures an ad's unit id, title, service items and creation time in seconds when it is
 * constructed, and exposes them through the SessionAdInfo getters. For two particular names the
 * title is read from the settings extras, and in every other case the given name is used. The
 * asset list is returned only while a config flag allows it.
 */
package app.ads.internal;

import java.util.List;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

import org.json.JSONException;

public final class AdSessionInfo extends SessionAdInfo {
    public final String adUnitId;
    public final String adTitle;
    public final List<ServiceItem> assets;
    public final long timestamp;

    public AdSessionInfo(AdSettings adSettings, String str, RequestOptions requestOptions) {
        String string = null;
        this.adUnitId =
                adSettings == null
                        ? null
                        : adSettings.adTag;
        // The extras lookup runs only when settings are present and the name equals one of two
        // constants; if it throws JSONException, str stays the title.
        if (adSettings != null && (NPStringFog.decode("").equals(str)
                || NPStringFog.decode("").equals(str))) {
            try {
                string = adSettings.extras.getString(NPStringFog.decode(""));
            } catch (JSONException unused) {
                // Fall back to the given name.
            }
        }
        this.adTitle = string != null ? string : str;
        this.assets =
                requestOptions.getServiceItems();
        // Dividing milliseconds by 1000 truncates to whole seconds, so 1500 ms becomes 1.
        this.timestamp = AppUtils.getClock().currentTimeMillis() / 1000L;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final String getAdTitle() {
        return this.adTitle;
    }

    @Override
    public final String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final List<ServiceItem> getAssets() {
        // The stored list is kept while the flag is off, so turning the flag on later exposes the
        // assets again.
        if (!Config.getInstance().getValue(ConfigFlags.assetsFlag).booleanValue()) {
            return null;
        }
        return this.assets;
    }
}
