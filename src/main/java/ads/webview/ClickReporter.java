/*
 * Reports a click message through a ClickDelegate or, when there is none, puts the URL-encoded
 * message into each configured fallback click URL and starts one signal task per URL. Reporting is
 * allowed when the delegate's settings enable it or the fallback config is enabled. block only
 * changes what isBlocked returns and does not stop reportClick.
 */
package ads.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ads.webview.helper.WebViewHelper;
import app.ads.internal.ClickDelegate;
import app.ads.internal.ClickUrlConfig;

import java.util.Collections;

import obfuse.NPStringFog;

public final class ClickReporter {

  public final Context appContext;
  public final ClickDelegate bridge;
  public final ClickUrlConfig fallbackConfig;
  public boolean blocked;

  public ClickReporter(Context appContext, ClickDelegate bridge,
      ClickUrlConfig config) {
    this.appContext = appContext;
    this.bridge = bridge;
    // A null config becomes a disabled one with no URLs, so fallbackConfig is never null.
    this.fallbackConfig = config != null ? config : new ClickUrlConfig(false, Collections.emptyList());
  }

  public final void block() {
    blocked = true;
  }

  public final boolean isBlocked() {
    return !isReportingEnabled() || blocked;
  }

  public final void reportClick(String message) {
    if (!isReportingEnabled()) {
      return;
    }

    String str = NPStringFog.decode("");
    if (message == null) {
      message = str;
    }

    if (bridge != null) {
      // Whenever a delegate exists the fallback URLs are not used, even if reporting was enabled
      // by the fallback config alone.
      bridge.handleClick(message, null, 3);
      return;
    }

    ClickUrlConfig config = fallbackConfig;
    if (config.enabled && config.clickUrls != null) {
      for (String string : config.clickUrls) {
        if (!TextUtils.isEmpty(string)) {
          // Uri.encode percent-escapes the message so it can sit inside a URL; empty URL entries
          // are skipped above.
          String encodedClick = Uri.encode(message);
          String finalUrl = string.replace(NPStringFog.decode(""), encodedClick);
          AppUtils.getWebViewHelper();
          WebViewHelper.startSignalTask(appContext, str, finalUrl);
        }
      }
    }
  }

  public final boolean isReportingEnabled() {
    return (bridge != null && bridge.getSettings().clickReportingEnabled) || fallbackConfig.enabled;
  }
}
