/*
 * Routes a WebView's load errors and navigations back to its owning AdOverlay. Load errors and
 * some URL prefixes are reported to the overlay's listener as an error object plus a numeric code,
 * and the URL branches also collapse the ad height to zero. Another prefix signals content ready
 * and applies a height parsed from the URL, and one more is swallowed. Any other URL counts as a
 * click that the overlay rewrites and opens outside the WebView. Each listener call is
 * null-checked, and a RemoteException is logged instead of propagated.
 */
package ads.webview;

import android.os.RemoteException;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.internal.ErrorMapper;
import app.ads.internal.LogUtil;

import obfuse.NPStringFog;

public final class AdWebViewClient extends WebViewClient {

  public final AdOverlay owner;

  public AdWebViewClient(AdOverlay adOverlay) {
    this.owner = adOverlay;
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request,
      WebResourceError error) {
    String logTag = NPStringFog.decode("");

    // Reports any failed resource, including subresources, as error 1 with code 0; unlike the URL
    // branches, this leaves the ad height unchanged.
    if (AdOverlay.getAdListener(this.owner) != null) {
      try {
        AdOverlay.getAdListener(this.owner)
            .onError(ErrorMapper.buildError(1, null, null));
      } catch (RemoteException e) {
        LogUtil.logWarnAtCaller(logTag, e);
      }
    }

    if (AdOverlay.getAdListener(this.owner) != null) {
      try {
        AdOverlay.getAdListener(this.owner)
            .onErrorCode(0);
      } catch (RemoteException e) {
        LogUtil.logWarnAtCaller(logTag, e);
      }
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // URLs under the overlay's own base URL load in place.
    if (url.startsWith(owner.getBaseUrl())) {
      return false;
    }

    String logTag = NPStringFog.decode("");

    // The prefix checks run in order and each returns true, so the first match decides and the
    // WebView does not navigate.
    if (url.startsWith(NPStringFog.decode(""))) {

      if (AdOverlay.getAdListener(this.owner) != null) {
        try {
          AdOverlay.getAdListener(this.owner)
              .onError(ErrorMapper.buildError(3, null, null));
        } catch (RemoteException e) {
          LogUtil.logWarnAtCaller(logTag, e);
        }
      }

      if (AdOverlay.getAdListener(this.owner) != null) {
        try {
          AdOverlay.getAdListener(this.owner)
              .onErrorCode(3);
        } catch (RemoteException e) {
          LogUtil.logWarnAtCaller(logTag, e);
        }
      }

      // Zero height hides the ad after the error 3 and code 3 report.
      this.owner.setAdHeight(0);
      return true;
    }

    if (url.startsWith(NPStringFog.decode(""))) {

      if (AdOverlay.getAdListener(this.owner) != null) {
        try {
          AdOverlay.getAdListener(this.owner)
              .onError(ErrorMapper.buildError(1, null, null));
        } catch (RemoteException e) {
          LogUtil.logWarnAtCaller(logTag, e);
        }
      }

      if (AdOverlay.getAdListener(this.owner) != null) {
        try {
          AdOverlay.getAdListener(this.owner)
              .onErrorCode(0);
        } catch (RemoteException e) {
          LogUtil.logWarnAtCaller(logTag, e);
        }
      }
      // Same report as a load error, but here the ad is also collapsed.
      this.owner.setAdHeight(0);
      return true;
    }

    if (url.startsWith(NPStringFog.decode(""))) {

      if (AdOverlay.getAdListener(this.owner) != null) {
        try {
          AdOverlay.getAdListener(this.owner).onContentReady();
        } catch (RemoteException e) {
          LogUtil.logWarnAtCaller(logTag, e);
        }
      }

      // parseAdHeight takes the height from the URL itself, and it is applied only after
      // onContentReady has been sent.
      int result = this.owner.parseAdHeight(url);
      this.owner.setAdHeight(result);
      return true;
    }

    if (url.startsWith(NPStringFog.decode(""))) {
      // Matching URLs are consumed with no callback and no navigation.
      return true;
    }

    // Any other URL counts as a click and is opened outside the overlay.
    if (AdOverlay.getAdListener(this.owner) != null) {
      try {
        AdOverlay.getAdListener(this.owner).onAdClicked();
      } catch (RemoteException e) {
        LogUtil.logWarnAtCaller(logTag, e);
      }
    }

    // The click is reported to the listener before the URL is rewritten and opened.
    String updateActiveView = AdOverlay.rewriteClickUrl(this.owner, url);
    AdOverlay.openExternalUrl(this.owner, updateActiveView);
    return true;
  }
}
