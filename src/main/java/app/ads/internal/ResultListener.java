/*
 * Completes the SafeFuture with a null result when the flag is true, or with an exception when it
 * is false.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ResultListener implements CompletionListener {
  public final SafeFuture completer;

  public ResultListener(SafeFuture completer) {
    this.completer = completer;
  }

  @Override
  public void onResult(boolean result) {
    if (result) {
      completer.setResult(null);
    } else {
      completer.setException(new Exception(NPStringFog.decode("")));
    }
  }
}
