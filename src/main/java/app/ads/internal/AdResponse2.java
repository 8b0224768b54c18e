/*
 * Parses one JSON object into immutable strings, string lists and nested-object text, all within
 * the constructor. A single required array is copied into an unmodifiable list. The other lists
 * come from JsonUtils.getStringList, and each of those calls is preceded by AppUtils.initialize.
 * Optional nested objects are kept as their serialized JSON text, or null when absent. One of them
 * also supplies the extras list and another supplies settingsId. A missing or non-array value for
 * the required key makes getJSONArray throw JSONException out of the constructor.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.webview.AppUtils;
import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse2
{
    public final List<String> clickTrackingUrls;
    public final List<String> impressionUrls;
    public final List<String> errorUrls;
    public final List<String> videoEndUrls;
    public final List<String> closeTrackingUrls;
    public final List<String> trackingUrls;
    public final List<String> extras;
    public final List<String> urls;
    public final List<String> videoUrls;
    public final List<String> cookies;
    public final String description;
    public final String extrasJson;
    public final String footer;
    public final String headersJson;
    public final String landingPage;
    public final String metaJson;
    public final String name;
    public final String redirectUrl;
    public final String settingsJson;
    public final String settingsId;
    public final String summary;
    public final String title;
    
    public AdResponse2(final JSONObject jsonObject) throws JSONException {
        super();
        // The one-argument optString yields an empty string when the key is absent, unlike the
        // two-argument calls below that default to null.
        this.name = jsonObject.optString(NPStringFog.decode(""));
        final JSONArray jsonArray = jsonObject.getJSONArray(NPStringFog.decode(""));
        // Sized to the array length up front; the loop copies elements in index order.
        final ArrayList list = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(jsonArray.getString(i));
        }
        // The local list is referenced nowhere else, so the wrapped view cannot be changed through
        // this object.
        this.urls = Collections.unmodifiableList(list);
        // A null default means an absent key leaves title null rather than empty.
        this.title = jsonObject.optString(NPStringFog.decode(""), null);
        // Each getStringList call in this constructor is paired with a preceding
        // AppUtils.initialize call; keep that pairing when adding list fields.
        AppUtils.initialize();
        this.clickTrackingUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        AppUtils.initialize();
        this.impressionUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        AppUtils.initialize();
        this.errorUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        AppUtils.initialize();
        this.videoUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        AppUtils.initialize();
        this.videoEndUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        AppUtils.initialize();
        this.closeTrackingUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        AppUtils.initialize();
        this.trackingUrls = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        // Both of these use the one-argument form, so they are never null, only empty, when
        // missing.
        this.landingPage = jsonObject.optString(NPStringFog.decode(""));
        this.redirectUrl = jsonObject.optString(NPStringFog.decode(""));
        final JSONObject optJSONObject = jsonObject.optJSONObject(NPStringFog.decode(""));
        List<String> a9;
        // extras is null only when the nested object is absent.
        if (optJSONObject != null) {
            AppUtils.initialize();
            a9 = JsonUtils.getStringList(optJSONObject, NPStringFog.decode(""));
        }
        else {
            a9 = null;
        }
        this.extras = a9;
        // extrasJson holds the whole nested object's text, read from the same object as extras
        // above.
        this.extrasJson = ((optJSONObject != null) ? optJSONObject.toString() : null);
        final JSONObject optJSONObject2 = jsonObject.optJSONObject(NPStringFog.decode(""));
        this.settingsJson = ((optJSONObject2 != null) ? optJSONObject2.toString() : null);
        String optString;
        if (optJSONObject2 == null) {
            optString = null;
        }
        else {
            // Null when the nested object is absent, but empty when the object exists without this
            // key.
            optString = optJSONObject2.optString(NPStringFog.decode(""));
        }
        this.settingsId = optString;
        this.description = jsonObject.optString(NPStringFog.decode(""), null);
        this.summary = jsonObject.optString(NPStringFog.decode(""), null);
        final JSONObject optJSONObject3 = jsonObject.optJSONObject(NPStringFog.decode(""));
        this.metaJson = ((optJSONObject3 != null) ? optJSONObject3.toString() : null);
        AppUtils.initialize();
        this.cookies = JsonUtils.getStringList(jsonObject, NPStringFog.decode(""));
        final JSONObject optJSONObject4 = jsonObject.optJSONObject(NPStringFog.decode(""));
        this.headersJson = ((optJSONObject4 != null) ? optJSONObject4.toString() : null);
        this.footer = jsonObject.optString(NPStringFog.decode(""), null);
        jsonObject.optLong(NPStringFog.decode(""), -1L);
    }
}
