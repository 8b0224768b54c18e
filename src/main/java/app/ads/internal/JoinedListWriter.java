/*
 * Joins the wrapped string list into one string and puts it into the JSONObject given to accept
 * under a fixed key. A JSONException is logged instead of thrown, and an argument that is not a
 * JSONObject fails the cast.
 */
package app.ads.internal;

import android.text.TextUtils;

import app.ads.internal.LogUtil;

import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class JoinedListWriter implements BundleConsumer {
    public final List<String> values;

    public JoinedListWriter(List<String> list) {
        this.values = list;
    }

    @Override
    public final void accept(Object object) {
        try {
            ((JSONObject) object).put(NPStringFog.decode(""), TextUtils.join("", this.values));
        }
        catch (JSONException jsonException) {
            LogUtil.log(NPStringFog.decode(""));
        }
    }
}
