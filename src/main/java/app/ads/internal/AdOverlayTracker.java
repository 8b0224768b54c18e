/*
 * Starts a measurement overlay session for an ad's web view when an impression is tracked.
 * trackImpression acts only for banner, interstitial and native formats, only when
 * adConfig.tracked is set, a view exists and the session manager reports itself available. It
 * builds a width-and-height label, creates a session (a detailed variant when a config flag is
 * on), keeps it in overlaySession, registers the view, hands the session to the view and starts
 * it. onAdFailed clears overlaySession, after which reportOverlay sends nothing.
 */
package app.ads.internal;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import obfuse.NPStringFog;

import ads.webview.AppUtils;
import ads.webview.overlay.OverlayListener;
import app.wrapper.ObjectWrapper;

public final class AdOverlayTracker implements ErrorCallback, OverlayListener {
   public final Context context;
   public final AdWebView adView;
   public final AdSettings adConfig;
   public final AdConfig5 adDimensions;
   public final DefaultValueConstants adFormat;
   /**
    * Null until trackImpression gets a session; onAdFailed sets it back to null.
    */
   public ObjectWrapper overlaySession;
   public AdOverlayTracker(Context context, AdWebView adView, AdSettings adConfig, AdConfig5 adDimensions, DefaultValueConstants adFormat) {
      this.context = context;
      this.adView = adView;
      this.adConfig = adConfig;
      this.adDimensions = adDimensions;
      this.adFormat = adFormat;
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void trackImpression() {
      // Any other format skips tracking entirely.
      if (this.adFormat == DefaultValueConstants.BANNER || this.adFormat == DefaultValueConstants.INTERSTITIAL || this.adFormat == DefaultValueConstants.NATIVE) {
         if (this.adConfig.tracked) {
            if (this.adView != null && AppUtils.sessionManager().isAvailable(this.context)) {
               int width = this.adDimensions.width;
               int height = this.adDimensions.height;
               String separator = NPStringFog.decode("");
               // 23 is only the starting capacity; the builder grows for longer labels.
               StringBuilder builder = new StringBuilder(23);
               // Width 320 and height 50 give "320", then the separator, then "50".
               String label = builder.append(width).append(separator).append(height).toString();
               String content = this.adConfig.appInfo.getValue();
               ObjectWrapper session;
               if ((Boolean)Config.getInstance().get(Flags.DETAILED_SESSION_ENABLED)) {
                  TrackingMode mode;
                  MediaKind kind;
                  // appInfo type 1 picks the alternate mode and kind; otherwise priority 2 picks
                  // the PRIORITY kind, any other priority the DEFAULT kind, both with the default
                  // mode.
                  if (this.adConfig.appInfo.getType() == 1) {
                     mode = TrackingMode.ALTERNATE;
                     kind = MediaKind.ALTERNATE;
                  } else {
                     if (this.adConfig.priority == 2) {
                        kind = MediaKind.PRIORITY;
                     } else {
                        kind = MediaKind.DEFAULT;
                     }

                     mode = TrackingMode.DEFAULT;
                  }

                  OverlaySessionManager manager = AppUtils.sessionManager();
                  WebView webView = this.adView.getWebView();
                  String name = NPStringFog.decode("");
                  String scriptType = "javascript";
                  String fallbackUrl = this.adConfig.fallbackUrl;
                  session = manager.createSession(label, webView, name, scriptType, content, kind, mode, fallbackUrl);
               } else {
                  // With the flag off, the shorter createSession call passes no kind, mode or
                  // fallback URL.
                  session = AppUtils.sessionManager().createSession(label, this.adView.getWebView(), NPStringFog.decode(""), "javascript", content);
               }

               this.overlaySession = session;
               // createSession may return null; then nothing is registered or started and
               // reportOverlay stays inert.
               if (this.overlaySession != null) {
                  // The view is registered and given to adView before startSession runs.
                  AppUtils.sessionManager().registerView(this.overlaySession, (View)this.adView);
                  this.adView.setOverlaySession(this.overlaySession);
                  AppUtils.sessionManager().startSession(this.overlaySession);
                  // The event goes out only when this flag is on, with an empty parameter map.
                  if ((Boolean)Config.getInstance().get(Flags.SESSION_EVENT_ENABLED)) {
                     this.adView.sendEvent(NPStringFog.decode(""), new androidx.collection.ArrayMap<>());
                  }

               }
            }
         }
      }
   }

   @Override
   public final void onAdFailed(int reason) {
      this.overlaySession = null;
   }

   @Override
   public final void reportOverlay() {
      // Sends nothing before a session exists or after onAdFailed has cleared it.
      if (this.overlaySession != null && this.adView != null) {
         this.adView.sendEvent(NPStringFog.decode(""), new androidx.collection.ArrayMap<>());
      }

   }
}
