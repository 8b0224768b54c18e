/*
 * Collects the parameters for one ad request: the application context and request id set at
 * construction, plus an ad unit id, an optional content URL and a sorted map of string extras
 * filled by populateFromBundle. populateFromBundle reads the AdMob adapter bundle from the request
 * parcel's network extras and copies selected keys into extras. It then adds the config's version
 * string and, when the signals flag is on, merges in a signal bundle built from a JSON spec. The
 * getters return the live fields and map, so callers see any later changes.
 */
package ads.webview;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import app.ads.internal.AdConfig5;
import app.ads.internal.AdRequestParcel;
import app.ads.internal.LogUtil;
import app.ads.internal.RequestExtrasFlags;
import app.ads.internal.SignalBundleBuilder;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdRequestParams {

  public final Context appContext;
  public final String requestId;
  public final Map<String, String> extras;
  public String contentUrl;
  public String adUnitId;

  public AdRequestParams(Context context, String requestId) {
    this.appContext = context.getApplicationContext();
    this.requestId = requestId;
    // TreeMap keeps extras sorted by key, so iteration order does not depend on insertion order.
    extras = new TreeMap<>();
  }

  public final String getContentUrl() {
    return contentUrl;
  }

  public final String getAdUnitId() {
    return adUnitId;
  }

  public final String getRequestId() {
    return requestId;
  }

  public final Map<String, String> getExtras() {
    return extras;
  }

  public final void populateFromBundle(AdRequestParcel adRequestParcel, AdConfig5 adConfig) {
    this.adUnitId = adRequestParcel.adUnit.id;
    Bundle networkExtras = adRequestParcel.networkExtras;
    Bundle adMobExtras = null;
    // Without network extras or an AdMob adapter bundle, nothing below runs: contentUrl stays null
    // and extras stays empty, without even the version entry.
    if (networkExtras != null) {
      adMobExtras = networkExtras.getBundle(AdMobAdapter.class.getName());
    }

    if (adMobExtras != null) {
      String contentUrlKey = RequestExtrasFlags.contentUrlKey
          .getValue();
      Iterator<String> iterator = adMobExtras.keySet().iterator();

      while (iterator.hasNext()) {
        String key = iterator.next();
        if (contentUrlKey.equals(key)) {
          this.contentUrl = adMobExtras.getString(key);
        } else if (key.startsWith(NPStringFog.decode(""))) {
          // Keys with the prefix are stored with their first four characters removed, and keys
          // matching neither test are ignored; two keys that strip to the same name leave
          // whichever came last.
          this.extras.put(key.substring(4),
              adMobExtras.getString(key));
        }
      }

      this.extras.put(NPStringFog.decode(""), adConfig.versionString);
      if (RequestExtrasFlags.signalsEnabled.getValue()) {
        try {
          JSONArray signalSpec = new JSONArray(
              RequestExtrasFlags.signalsSpec.getValue());
          Bundle signalBundle = SignalBundleBuilder.build(this.appContext, signalSpec);
          Iterator<String> signalKeys = signalBundle.keySet().iterator();

          while (signalKeys.hasNext()) {
            String signalKey = signalKeys.next();
            // Signal values are stored as their toString form and overwrite any earlier extras
            // with the same key.
            this.extras.put(signalKey,
                signalBundle.get(signalKey).toString());
          }
        } catch (JSONException e) {
          // A malformed spec is logged and skips every signal, but the extras gathered above are
          // kept.
          LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
      }
    }
  }
}
