/*
 * Adds the advertising id and device parameters to click and impression URLs, and records each
 * click or impression with the tracking service. A config flag chooses between two modes. By
 * default the id is added as a query parameter unless its name is already there. With replacement
 * on, a configured target string in the URL is replaced by the id. Every path returns the input
 * unchanged when tracking.isEnabled is false or no advertising id is available. appendQueryParam
 * does the splicing for both the id and addDeviceParams.
 */
package app.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ads.webview.AppUtils;
import obfuse.NPStringFog;

public final class UrlHelper {
  public static String appendAdIdParam(String url, Context c, boolean isImpressionUrl) {
    // With this flag set, only calls marked as impression continue; any other URL comes back
    // untouched.
    if (Config.getInstance().get(ConfigFlags.DISABLE_AD_ID_PARAM) && !isImpressionUrl) {
      return url;
    }
    // TextUtils.isEmpty is true for both null and empty, so either is returned as is.
    if (!AppUtils.tracking().isEnabled(c) || TextUtils.isEmpty(url)) {
      return url;
    }

    String advertisingId = AppUtils.tracking().getAdvertisingId(c);
    if (advertisingId == null) {
      return url;
    }

    if (!Config.getInstance().get(ConfigFlags.ENABLE_URL_REPLACE)) {
      String parameterName = NPStringFog.decode("");
      // A URL that already contains the parameter name anywhere is returned unchanged, so calling
      // twice does not add the id twice.
      if (!url.contains(parameterName)) {
        // Clicks are checked before impressions, so a URL matching both is recorded only as a
        // click. A URL matching neither is returned without recording anything.
        if (AppUtils.util().isClickUrl(url)) {

          AppUtils.tracking().recordClick(c, advertisingId);
          url = addDeviceParams(url, c);
          return appendQueryParam(url, parameterName, advertisingId).toString();
        }

        if (AppUtils.util().isImpressionUrl(url)) {
          AppUtils.tracking().recordImpression(c, advertisingId);

          url =
              appendQueryParam(addDeviceParams(url, c), parameterName, advertisingId)
                  .toString();
        }
      }
      return url;
    }

    String replaceTarget = Config.getInstance().get(ConfigFlags.URL_REPLACE_TARGET);
    // String.replace replaces every occurrence of the target, including any that appear in the
    // device parameters just added.
    if (url.contains(replaceTarget)) {
      if (AppUtils.util().isClickUrl(url)) {
        AppUtils.tracking().recordClick(c, advertisingId);
        url = addDeviceParams(url, c);
        url = url.replace(replaceTarget, advertisingId);
        return url;
      } else if (AppUtils.util().isImpressionUrl(url)) {
        AppUtils.tracking().recordImpression(c, advertisingId);
        url = addDeviceParams(url, c);
        url = url.replace(replaceTarget, advertisingId);
        return url;
      }
    }

    return url;
  }

  /**
   * Works like appendAdIdParam, but every URI here is treated as a click. The existing parameter
   * is found through the query parser instead of a substring search, and an empty value counts as
   * absent.
   */
  public static String processUri(Uri uri, Context applicationContext) {
    if (!AppUtils.tracking().isEnabled(applicationContext)) {
      return uri.toString();
    }
    String advertisingId = AppUtils.tracking().getAdvertisingId(applicationContext);
    if (advertisingId == null) {
      return uri.toString();
    }

    if (!Config.getInstance().get(ConfigFlags.ENABLE_URL_REPLACE)) {
      String parameterName = NPStringFog.decode("");
      if (!TextUtils.isEmpty(uri.getQueryParameter(parameterName))) {
        return uri.toString();
      }

      String uriString = appendQueryParam(addDeviceParams(uri.toString(), applicationContext), parameterName, advertisingId).toString();
      // The click is recorded only after the new URI string has been built.
      AppUtils.tracking().recordClick(applicationContext, advertisingId);

      return uriString;
    }

    String matchString = Config.getInstance().get(ConfigFlags.URL_REPLACE_TARGET);
    String uriString = uri.toString();
    if (uriString.contains(matchString)) {
      AppUtils.tracking().recordClick(applicationContext, advertisingId);
      uriString = addDeviceParams(uriString, applicationContext);
      uriString = uriString.replace(matchString, advertisingId);
    }
    return uriString;
  }

  public static Uri appendQueryParam(String uriString, String parameterName, String parameterValue) {
    // The first separator is preferred, and the second is tried only when the first is missing.
    // When neither is present, the Uri builder appends the parameter in its usual encoded form.
    int index = uriString.indexOf(NPStringFog.decode(""));
    if (index == -1) {
      index = uriString.indexOf(NPStringFog.decode(""));
    }

    if (index != -1) {
      // Insert the parameter directly after the separator that was found.
      String baseUri = uriString.substring(0, index + 1);
      // The rest of the string is kept after the new pair, so the inserted parameter comes first
      // in that tail.
      String queryParams = uriString.substring(index + 1);

      StringBuilder builder = new StringBuilder(baseUri);
      builder
          .append(parameterName)
          .append(NPStringFog.decode(""))
          .append(parameterValue)
          .append(NPStringFog.decode(""))
          .append(queryParams);

      return Uri.parse(builder.toString());
    } else {
      return Uri.parse(uriString).buildUpon().appendQueryParameter(parameterName, parameterValue).build();
    }
  }

  /**
   * Adds app version and then device model, each only when the URL lacks that name and the value
   * is non-empty. The second check sees the URL already changed by the first.
   */
  public static String addDeviceParams(String url, Context c) {
    String appVersion = AppUtils.tracking().getAppVersion(c);
    String deviceModel = AppUtils.tracking().getDeviceModel(c);

    String appVersionParam = NPStringFog.decode("");
    if (!url.contains(appVersionParam) && !TextUtils.isEmpty(appVersion)) {
      url = appendQueryParam(url, appVersionParam, appVersion).toString();
    }

    String deviceModelParam = NPStringFog.decode("");
    if (!url.contains(deviceModelParam) && !TextUtils.isEmpty(deviceModel)) {
      url = appendQueryParam(url, deviceModelParam, deviceModel).toString();
    }

    return url;
  }
}
