/*
 * Ignores successful results and sends any error to the shared error reporter, tagged with the id
 * field.
 */
package app.ads.internal;

import ads.webview.AppUtils;
import obfuse.NPStringFog;

public final class ReportingCallback implements TaskCallback<Object> {
  public final String id = NPStringFog.decode("");

  public ReportingCallback(String id) {}

  @Override
  public void onSuccess(Object res) {}

  @Override
  public void onError(Throwable t) {
    AppUtils.getErrorReporter().report(t, id);
  }
}
