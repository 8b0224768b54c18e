/*
 * Handles the settings response JSON: when a boolean flag is set it reads a token string and
 * passes it to the app settings, and it always completes with a null result.
 */
package ads.webview;

import app.ads.internal.ConvertedResponse;
import app.ads.internal.ResponseConverterInterface;
import app.ads.internal.ResponseFactory;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class DebugSettingHandler implements ResponseConverterInterface {

  public static final ResponseConverterInterface INSTANCE = new DebugSettingHandler();

  @Override
  public final ConvertedResponse apply(Object object) throws JSONException {
    JSONObject json = (JSONObject) object;
    // optBoolean defaults to false, so a missing flag skips the update; if the flag is set but the
    // token is missing, getString throws JSONException.
    if (json.optBoolean(NPStringFog.decode(""), false)) {
      String token = json.getString(NPStringFog.decode(""));
      AppUtils.getRuntimeState()
          .getAppSettings()
          .updateSettings(token);
    }
    return ResponseFactory.immediate(null);
  }
}
