/*
 * Sends a settings request to a remote endpoint at most once per five seconds, and skips it while
 * a cached settings snapshot is still fresh and valid. sendRequest and initialize force a request
 * carrying a debug setting, while sendRequestIfStale passes the snapshot and its content.
 * doSendRequest builds a JSON body from the setting or the snapshot content, the force flag and
 * the package name. It sends the body through a client from the request client factory and hands
 * the response to DebugSettingHandler on the callback executor. lastRequestTime is shared by every
 * call on one instance.
 */
package ads.webview;

import android.content.Context;
import android.text.TextUtils;

import app.ads.internal.AdConfig5;
import app.ads.internal.CallbackHelper;
import app.ads.internal.Config;
import app.ads.internal.ConfigFlags;
import app.ads.internal.ConvertedResponse;
import app.ads.internal.ExecutorHolder;
import app.ads.internal.JsonCodec;
import app.ads.internal.JsonStreams;
import app.ads.internal.LogUtil;
import app.ads.internal.RequestClient;
import app.ads.internal.RequestClientFactory;
import app.ads.internal.ResponseConverterInterface;
import app.ads.internal.ResponseFactory;
import app.ads.internal.SettingsSnapshot;
import app.ads.internal.TaskExecutor2;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class AdRequestSender {

  public Context appContext;
  /**
   * elapsedRealtime of the last accepted call; starting at zero means a call made within five
   * seconds of boot is also throttled.
   */
  public long    lastRequestTime = 0;

  public final void sendRequest(Context context, AdConfig5 adConfig, String debugSetting,
                                Runnable runnable) {
    // force is true and no snapshot is passed, so the staleness test always passes; the debug
    // setting travels in the first string slot.
    doSendRequest(context, adConfig, true, (SettingsSnapshot) null, debugSetting, (String) null,
        runnable);
  }

  public final void sendRequestIfStale(Context context, AdConfig5 adConfig, String debugSetting,
                                       SettingsSnapshot data) {
    // force is false; the snapshot content, when present, goes in the first slot and so wins over
    // the debug setting, and no completion runnable is attached.
    doSendRequest(context, adConfig, false, data, data != null ? data.getContent() : null,
        debugSetting, null);
  }

  public final void doSendRequest(Context context, AdConfig5 adConfig,
                                  boolean force, SettingsSnapshot data, String forceString,
                                  String debugSetting, Runnable runnable) {
    long currentTime = AppUtils.getClock().elapsedRealtime();
    // Calls within 5000 ms of the last accepted one are only logged: last at 10000 and now at
    // 13000 gives 3000 < 5000, so the call is dropped. The timestamp is updated before the checks
    // below, so a call rejected there still starts a new five-second window.
    if (currentTime - this.lastRequestTime < 5000L) {
      LogUtil.logWarn(NPStringFog.decode(""));
    } else {
      this.lastRequestTime = AppUtils.getClock().elapsedRealtime();
      // A recent, valid snapshot makes the request unnecessary.
      if (data == null || AppUtils.getClock().currentTimeMillis() - data.getLastUpdateTime()
          > Config.getInstance().get(ConfigFlags.settingsRefreshIntervalMs)
          || !data.isValid()) {
        if (context == null) {
          LogUtil.logWarn(NPStringFog.decode(""));
        } else if (TextUtils.isEmpty(forceString) && TextUtils.isEmpty(debugSetting)) {
          LogUtil.logWarn(NPStringFog.decode(""));
        } else {
          Context applicationContext = context.getApplicationContext();
          if (applicationContext == null) {
            applicationContext = context;
          }

          // Keeps the application context, or the given context if it has none, for the client
          // factory.
          this.appContext = (Context) applicationContext;
          RequestClientFactory loader =
              AppUtils.getRequestClientProvider().getClientFactory(this.appContext, adConfig);
          JsonCodec<JSONObject> codec = JsonStreams.jsonCodec;
          RequestClient sender =
              loader.createClient(NPStringFog.decode(""), codec,
                  codec);

          try {
            JSONObject jsonRequest = new JSONObject();
            // Only one of the two values goes into the body, each under its own key, and snapshot
            // content comes first.
            if (!TextUtils.isEmpty(forceString)) {
              jsonRequest.put(NPStringFog.decode(""), forceString);
            } else if (!TextUtils.isEmpty(debugSetting)) {
              jsonRequest.put(NPStringFog.decode(""), debugSetting);
            }
            jsonRequest.put(NPStringFog.decode(""), force);
            jsonRequest.put(NPStringFog.decode(""), context.getPackageName());

            // transform runs DebugSettingHandler on the response using the callback executor; the
            // runnable is attached to the raw response, not the converted one.
            ConvertedResponse response = sender.send(jsonRequest);
            ResponseConverterInterface responseHandler = DebugSettingHandler.INSTANCE;
            TaskExecutor2 executor = ExecutorHolder.callbackExecutor;
            ConvertedResponse converted =
                ResponseFactory.transform(response, responseHandler, executor);

            if (runnable != null) {
              response.addListener(runnable, executor);
            }

            CallbackHelper.reportWithMessage(converted, NPStringFog.decode(""));
          } catch (Exception e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
          }
        }
      }
    }
  }

  public final void initialize(Context context, AdConfig5 adConfig, String appId, Runnable runnable) {
    // appId is passed on as the debug setting, so this always makes a forced request.
    sendRequest(context, adConfig, appId, runnable);
  }
}
