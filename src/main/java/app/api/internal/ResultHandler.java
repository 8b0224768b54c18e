/*
 * Handles messages on the given Looper for an ApiClientImpl. A what of 1 calls stopIfStopped, 2
 * calls stopIfStarted, and any other value is only logged as a warning with its number.
 */
package app.api.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.ads.internal.LooperHandler;

import obfuse.NPStringFog;

/**
 * Dispatches messages to the owning API client.
 */
public final class ResultHandler extends LooperHandler {

  public final ApiClientImpl owner;

  public ResultHandler(ApiClientImpl apiClient, Looper looper) {
    super(looper);
    this.owner = apiClient;
  }

  @Override
  public final void handleMessage(Message message) {
    int what = message.what;
    if (what == 1) {
      ApiClientImpl.stopIfStopped(owner);
    } else if (what == 2) {
      ApiClientImpl.stopIfStarted(owner);
    } else {
      Log.w(NPStringFog.decode(""), NPStringFog.decode("") + what);
    }
  }
}
