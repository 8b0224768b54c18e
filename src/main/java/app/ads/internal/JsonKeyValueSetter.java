/*
 * Writes a stored key and value into a child object inside a JSON object handed to accept.
 */
package app.ads.internal;

import obfuse.NPStringFog;

import app.ads.internal.LogUtil;
import ads.webview.helper.JsonUtil;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKeyValueSetter implements BundleConsumer {
   public final String key;
   public final String value;

   public JsonKeyValueSetter(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final void accept(Object input) {
      // Any input other than a JSONObject throws ClassCastException.
      JSONObject jsonObj = (JSONObject) input;
      try {
         // The child is fetched or created, so repeated calls overwrite the same two entries.
         JSONObject OrCreateJsonObj = JsonUtil.getOrCreateJsonObject(jsonObj, NPStringFog.decode(""));
         OrCreateJsonObj.put(NPStringFog.decode(""), this.key);
         OrCreateJsonObj.put(NPStringFog.decode(""), this.value);
      } catch (JSONException e) {
         // A JSONException is logged and swallowed; the first put may already have landed.
         LogUtil.log(NPStringFog.decode(""));
      }

   }
}
