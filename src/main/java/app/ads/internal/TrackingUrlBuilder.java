/*
 * Expands macros in tracking URL templates with request, session, ad and device values.
 * buildUrlsWithQuery fills request and ad values into each URL and, when an ad is given, appends
 * the ad id parameter through UrlHelper. It adds advertiser and headline query parameters only for
 * hosts the uriValidator trusts. buildClickUrls fills in identifiers, the click time and the
 * result info, and returns an empty list if reading that info fails.
 */
package app.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.availability.util.Clock;
import obfuse.NPStringFog;

public final class TrackingUrlBuilder {
  public final QueryInfo request;
  public final String sessionId;
  public final String userAgent;
  public final Context context;
  public final DeviceIdentifiers identifiers;
  public final Clock clock;
  public final String adUnitId;
  public final UriHandler uriValidator;

  public TrackingUrlBuilder(QueryInfo request,
      AdConfig5 adUnit,
      String sessionId,
      String userAgent,
      Context context,
      DeviceIdentifiers identifiers,
      Clock clock,
      UriHandler uriValidator) {
    this.request = request;
    // adUnitId holds the versionString of the given ad unit and fills one macro in both URL
    // builders.
    this.adUnitId = adUnit.versionString;
    this.sessionId = sessionId;
    this.userAgent = userAgent;
    this.context = context;
    this.identifiers = identifiers;
    this.clock = clock;
    this.uriValidator = uriValidator;
  }

  /**
   * Returns a new list and leaves the input unchanged. In each URL, one macro is replaced by a
   * fixed prefix followed by index.
   */
  public static List<String> appendIndex(int start, int index, List<String> urls) {
    List<String> updatedUrls = new ArrayList<String>();
    for (String url : urls) {
      String idx = new StringBuilder(23).append(NPStringFog.decode("")).append(index).toString();
      updatedUrls.add(replaceMacro(url, NPStringFog.decode(""), idx));
    }
    return updatedUrls;
  }

  public static String replaceMacro(String url, String macro, String value) {
    // String.replaceAll treats macro as a regular expression and value as a replacement string, so
    // backslashes or dollar signs in value are special. A null or empty value is replaced by a
    // fixed default.
    return url.replaceAll(macro, true == TextUtils.isEmpty(value) ? NPStringFog.decode("") : value);
  }

  /**
   * Returns the input value, or a fixed replacement when the value isn't empty and debug mode is
   * enabled.
   */
  public static String redactIfDebug(String value) {
    return !TextUtils.isEmpty(value) && AdConstants.isAvailable() ? NPStringFog.decode("") : value;
  }

  public List<String> buildUrls(AdRequestEnvelope adRequest, AdSettings ad, List<String> urls) {
    return buildUrlsWithQuery(adRequest, ad, /* isClick= */ false, NPStringFog.decode(""), "", urls);
  }

  public List<String> buildUrlsWithQuery(
      AdRequestEnvelope adRequest,
      AdSettings ad,
      boolean isClick,
      String advertiserName,
      String headline,
      List<String> urls) {
    List<String> updatedUrls = new ArrayList<String>();
    String clickEventTypeNumber =
        (isClick)
            ? NPStringFog.decode("")
            : NPStringFog.decode("");

    for (String url : urls) {
      String requestId = adRequest.request.requestId;

      url = replaceMacro(url, NPStringFog.decode(""), requestId);
      url = replaceMacro(url, NPStringFog.decode(""), clickEventTypeNumber);
      url = replaceMacro(url, NPStringFog.decode(""), adUnitId);
      // When ad is null, the ad macros stay unreplaced and no ad id parameter is appended.
      if (ad != null) {
        url = replaceMacro(url, NPStringFog.decode(""), ad.iconUrl);
        url = replaceMacro(url, NPStringFog.decode(""), ad.advertiser);
        url = replaceMacro(url, NPStringFog.decode(""), ad.headline);
        url = UrlHelper.appendAdIdParam(url, context, ad.rewarded);
      }

      // A value inserted earlier can be rewritten by a later replacement if it contains that later
      // macro.
      url = replaceMacro(url, NPStringFog.decode(""), request.getQuery());
      url = replaceMacro(url, NPStringFog.decode(""), sessionId);
      url = replaceMacro(url, NPStringFog.decode(""), userAgent);
      // The advertiser parameter needs the appendClickParameters flag and a non-empty name; the
      // headline needs only a non-empty value.
      boolean hasAdvertiserName =
          Config.getInstance()
                  .get(ConfigFlags.appendClickParameters)
                  .booleanValue()
              && !TextUtils.isEmpty(advertiserName);
      boolean hasHeadline = !TextUtils.isEmpty(headline);

      if (hasAdvertiserName || hasHeadline) {
        Uri uri = Uri.parse(url);
        // URLs on untrusted hosts keep their expanded form without the extra parameters.
        if (uriValidator.isTrustedHost(uri)) {
          Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
          if (hasAdvertiserName) {
            uriBuilder =
                uriBuilder.appendQueryParameter(NPStringFog.decode(""), advertiserName);
          }
          if (hasHeadline) {
            uriBuilder = uriBuilder.appendQueryParameter(NPStringFog.decode(""), headline);
          }
          url = uriBuilder.build().toString();
        }
      }

      updatedUrls.add(url);
    }
    return updatedUrls;
  }

  public List<String> buildClickUrls(
      AdSettings ad,
      List<String> tracking,
      ResultInfo resolvedErrorInfo) {
    List<String> updatedUrls = new ArrayList<String>();
    // One timestamp is taken per call, so every URL in the list gets the same click time.
    long clickTime = this.clock.currentTimeMillis();
    String verificationString;
    String errorCodeString;
    // Both values come through a remote interface. A RemoteException is logged and the empty list
    // is returned.
    try {
      verificationString = resolvedErrorInfo.getDescription();
      errorCodeString = Integer.toString(resolvedErrorInfo.getCode());
    } catch (RemoteException e) {
      LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
      return updatedUrls;
    }
    // Without identifiers, both ids fall back to a fixed default; otherwise redactIfDebug may
    // replace each one.
    String gaid = this.identifiers == null ? NPStringFog.decode("") : redactIfDebug(this.identifiers.advertisingId);
    String pvid =
        this.identifiers == null ? NPStringFog.decode("") : redactIfDebug(this.identifiers.pageViewId);

    for (String uri : tracking) {
      // The ids and the description are URI-encoded before insertion; the click time, error code
      // and ad unit id go in as they are.
      uri = replaceMacro(uri, NPStringFog.decode(""), Uri.encode(gaid));
      uri = replaceMacro(uri, NPStringFog.decode(""), Uri.encode(pvid));
      uri = replaceMacro(uri, NPStringFog.decode(""), Long.toString(clickTime));
      uri = replaceMacro(uri, NPStringFog.decode(""), Uri.encode(verificationString));
      uri = replaceMacro(uri, NPStringFog.decode(""), errorCodeString);
      uri = replaceMacro(uri, NPStringFog.decode(""), this.adUnitId);
      // ad is read for each URL, so it must be non-null whenever tracking isn't empty.
      uri = UrlHelper.appendAdIdParam(uri, context, ad.rewarded);
      updatedUrls.add(uri);
    }
    return updatedUrls;
  }
}
