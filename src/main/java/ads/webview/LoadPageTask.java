/*
 * Waits in the background up to one second for the overlay's signal future and stores the result
 * as the overlay's signal source. It then builds the page URL and loads it into the overlay's
 * WebView on the main thread.
 */
package ads.webview;

import android.os.AsyncTask;

import app.ads.internal.LogUtil;
import app.ads.internal.UriHandler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import obfuse.NPStringFog;

public final class LoadPageTask extends AsyncTask<Void, Void, String> {

  public final AdOverlay owner;

  public LoadPageTask(AdOverlay adOverlay, AdWebViewClient adWebViewClient) {
    this.owner = adOverlay;
  }

  @Override
  public final String doInBackground(Void... voids) {
    String logTag = NPStringFog.decode("");

    try {
      AdOverlay.setSignalSource(
          this.owner,
          (UriHandler) AdOverlay.getSignalFuture(this.owner)
              .get(1000L, TimeUnit.MILLISECONDS)
      );
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      // A timeout, interrupt or failed future is only logged; the URL is still built, without a
      // new signal source.
      LogUtil.logWarnWithThrowable(logTag, e);
    }
    return this.owner.buildLoadUrl();
  }

  @Override
  public final void onPostExecute(String html) {
    // Nothing loads if the WebView is gone or no URL was built.
    if (AdOverlay.getWebView(this.owner) != null && html != null) {
      AdOverlay.getWebView(this.owner)
          .loadUrl(html);
    }
  }
}
