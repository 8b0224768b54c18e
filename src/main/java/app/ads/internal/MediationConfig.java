/*
 * Parses a mediation response JSON object into final fields. The ads array becomes an unmodifiable
 * list of AdResponse2 entries, and an optional nested object supplies five URL lists and a
 * mediation key. An array entry that fails to parse is skipped, while a missing ads array makes
 * getJSONArray throw JSONException out of the constructor. When the nested object is absent, every
 * list field and the key are null, so readers must check for null and not only for empty.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediationConfig {
    public final List<AdResponse2> ads;
    public final List<AdResponse2> adapters;
    public final String adSlotId;
    public final List<String> impressionUrls;
    public final List<String> clickUrls;
    public final List<String> trackingUrls;
    public final List<String> renderUrls;
    public final List<String> videoUrls;
    public final String mediationKey;

    public MediationConfig(JSONObject jSONObject) throws JSONException {
        String str = NPStringFog.decode("");
        // At log level 2 the whole object is logged with an indent of 2 after a constant prefix;
        // both branches produce the prefix followed by the JSON text.
        if (LogUtil.isLoggable(2)) {
            String valueOf = String.valueOf(jSONObject.toString(2));
            LogUtil.log(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
        }
        JSONArray jSONArray = jSONObject.getJSONArray(NPStringFog.decode(""));
        // The capacity is the raw array length, and skipped entries can leave the list shorter.
        ArrayList arrayList = new ArrayList(jSONArray.length());
        // index of the first ad whose urls contain the marker value; computed but not kept
        int index = -1;
        for (int i = 0; i < jSONArray.length(); i++) {
            AdResponse2 ad;
            try {
                ad = new AdResponse2(jSONArray.getJSONObject(i));
            } catch (JSONException e) {
                // A malformed entry is dropped and the loop continues, so list positions can
                // differ from array positions.
                continue;
            }
            NPStringFog.decode("").equalsIgnoreCase(ad.footer);
            arrayList.add(ad);
            if (index < 0) {
                Iterator<String> it = ad.urls.iterator();
                while (it.hasNext()) {
                    if (it.next().equals(NPStringFog.decode(""))) {
                        // Records the array position i, not the position in the kept list.
                        index = i;
                        break;
                    }
                }
            }
        }
        jSONArray.length();
        // ads and adapters refer to the same unmodifiable view.
        this.ads = Collections.unmodifiableList(arrayList);
        this.adapters = this.ads;
        // optString returns an empty string rather than null when the key is absent.
        this.adSlotId = jSONObject.optString(NPStringFog.decode(""));
        jSONObject.optInt(NPStringFog.decode(""), -1);
        jSONObject.optLong(NPStringFog.decode(""), -1L);
        JSONObject optJSONObject = jSONObject.optJSONObject(NPStringFog.decode(""));
        if (optJSONObject != null) {
            optJSONObject.optLong(NPStringFog.decode(""), -1L);
            AppUtils.assertMainThread();
            this.impressionUrls = ListParser.parseStringList(optJSONObject, NPStringFog.decode(""));
            AppUtils.assertMainThread();
            this.clickUrls = ListParser.parseStringList(optJSONObject, NPStringFog.decode(""));
            AppUtils.assertMainThread();
            this.trackingUrls = ListParser.parseStringList(optJSONObject, NPStringFog.decode(""));
            AppUtils.assertMainThread();
            this.renderUrls = ListParser.parseStringList(optJSONObject, NPStringFog.decode(""));
            AppUtils.assertMainThread();
            this.videoUrls = ListParser.parseStringList(optJSONObject, NPStringFog.decode(""));
            optJSONObject.optBoolean(NPStringFog.decode(""), false);
            optJSONObject.optLong(NPStringFog.decode(""), -1L);
            ParcelableKeyword keyword = ParcelableKeyword.parseFromJson(optJSONObject.optJSONArray(NPStringFog.decode("")));
            // The key is the parsed keyword's value, and it stays null when parseFromJson returns
            // null.
            this.mediationKey = keyword != null ? keyword.value : null;
            optJSONObject.optBoolean(NPStringFog.decode(""), false);
            optJSONObject.optBoolean(NPStringFog.decode(""), false);
            optJSONObject.optBoolean(NPStringFog.decode(""), false);
            optJSONObject.optBoolean(NPStringFog.decode(""), false);
        } else {
            this.impressionUrls = null;
            this.clickUrls = null;
            this.trackingUrls = null;
            this.renderUrls = null;
            this.videoUrls = null;
            this.mediationKey = null;
        }
    }
}
