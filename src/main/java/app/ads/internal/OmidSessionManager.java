/*
 * Starts a measurement session for an ad view and sends events to it, and every public method
 * holds the instance lock. startSession returns early unless the settings are tracked, the view
 * exists and the Omid helper is available. It then builds a version string and creates a typed or
 * plain session, depending on a config flag. If creation succeeds, it registers the view, gives
 * the session to the view, starts it and marks it started. onReady and onAdEvent both start the
 * session lazily, and onAdEvent then dispatches an event to the view.
 */
package app.ads.internal;

import android.content.Context;
import android.view.View;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

public final class OmidSessionManager implements ErrorCallback {
  public final AdSettings adConfig;
  public final Context context;
  public final AdView adView;
  public final AdConfig5 sizeInfo;
  public d.i.b.e.h.a session;
  /**
   * This becomes true only after a session was created and started, so a skipped or failed attempt
   * leaves it false and later callbacks try again.
   */
  public boolean started;

  public OmidSessionManager(Context context, AdView adView, AdSettings adSettings,
      AdConfig5 versionInfoParcel) {
    this.context = context;
    this.adView = adView;
    this.adConfig = adSettings;
    this.sizeInfo = versionInfoParcel;
  }

  public final synchronized void startSession() {
    if (!this.adConfig.tracked) {
      return;
    }
    if (this.adView == null) {
      return;
    }
    if (!AppUtils.getOmidHelper().isAvailable(this.context)) {
      return;
    }
    AdConfig5 versionInfo =
        this.sizeInfo;
    // The version text is the major number, a constant separator, then the minor number.
    String version = new StringBuilder(23).append(versionInfo.major).append(NPStringFog.decode(""))
        .append(versionInfo.minor).toString();
    String str = this.adConfig.appInfo.getValue();
    if (Config.getInstance().getValue(ConfigFlags.omidSessionFlag)
        .booleanValue()) {
      OmidImpressionType impressionType;
      OmidContentType contentType;
      // Type 1 app info selects media impressions with video content. Any other type uses default
      // impressions, with native content for placement 1 and display content otherwise.
      if (this.adConfig.appInfo.getType() == 1) {
        impressionType = OmidImpressionType.MEDIA;
        contentType = OmidContentType.VIDEO;
      } else {
        impressionType = OmidImpressionType.DEFAULT;
        contentType = this.adConfig.placement == 1
            ? OmidContentType.NATIVE
            : OmidContentType.DISPLAY;
      }
      this.session = AppUtils.getOmidHelper().createTypedSession(version, this.adView.getWebView(),
          NPStringFog.decode(""), "javascript", str, contentType, impressionType, this.adConfig.fallbackUrl);
    } else {
      this.session = AppUtils.getOmidHelper().createSession(version, this.adView.getWebView(),
          NPStringFog.decode(""), "javascript", str);
    }
    AdView view =
        this.adView;
    // Session creation can return null; in that case nothing is registered and started stays
    // false.
    if (this.session != null) {
      AppUtils.getOmidHelper().registerView(this.session, (View) view);
      this.adView.setOmidSession(this.session);
      AppUtils.getOmidHelper().startSession(this.session);
      this.started = true;
      // A second flag adds one event to the view right after the session starts.
      if (Config.getInstance().getValue(ConfigFlags.omidTrackingFlag)
          .booleanValue()) {
        AdView dispatcher =
            this.adView;
        androidx.collection.ArrayMap arrayMap = new androidx.collection.ArrayMap<>();
        dispatcher.dispatchEvent(NPStringFog.decode(""), arrayMap);
      }
    }
  }

  @Override
  public final synchronized void onReady() {
    if (this.started) {
      return;
    }
    startSession();
  }

  @Override
  public final synchronized void onAdEvent() {
    if (!this.started) {
      startSession();
    }
    // The event is sent only while a session exists, so a failed start sends nothing. It is sent
    // on every call, not just the first.
    if (this.adConfig.tracked && this.session != null) {
      AdView dispatcher = this.adView;
      if (dispatcher == null) {
        return;
      }
      androidx.collection.ArrayMap arrayMap = new androidx.collection.ArrayMap<>();
      dispatcher.dispatchEvent(NPStringFog.decode(""), arrayMap);
    }
  }
}
