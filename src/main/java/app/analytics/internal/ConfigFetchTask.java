/*
 * Fetches the app id from the measurement service on a worker thread, stores a non-null result in
 * the lifecycle helper and preferences, and hands the outcome to completion from the finally block
 * on every exit path. When the setting is on and consent is not allowed, the stored id is cleared
 * instead and completion gets null.
 */
package app.analytics.internal;

import android.os.RemoteException;

import app.availability.common.Preconditions;
import app.config.flags.ExperimentHelper;
import app.config.flags.ResultCallback;

import obfuse.NPStringFog;

public final class ConfigFetchTask implements Runnable {
  public final ServiceManager owner;
  public final RequestInfo callback;
  public final ResultCallback completion;

  public ConfigFetchTask(
      ServiceManager owner,
      RequestInfo callback,
      ResultCallback completion) {
    this.owner = owner;
    this.callback = callback;
    this.completion = completion;
  }

  @Override
  public final void run() {
    String errorMessage = NPStringFog.decode("");
    String appId = null;

    try {
      try {
        ExperimentHelper.initialize();
        if (owner.appManager.getConfig().isEnabled(null, SettingsRegistry.soundEnabled)
                && !owner.appManager.getPrefs().getConsent().isAllowed()) {
          owner.appManager.getLogger().getWarnLoggerRemoteOnly().log(NPStringFog.decode(""));
          owner.appManager.getLifecycleHelper().updateAppId(null);
          owner.appManager.getPrefs().appIdPref.set(null);
        } else {
          MeasurementService service = ServiceManager.getService(owner);
          if (service == null) {
            owner.appManager.getLogger().getErrorLogger().log(errorMessage);
            // Returning here still runs the finally block, so completion receives null.
            return;
          }

          Preconditions.checkNotNull(this.callback);
          appId = service.fetchAppId(callback);
          if (appId != null) {
            owner.appManager.getLifecycleHelper().updateAppId(appId);
            owner.appManager.getPrefs().appIdPref.set(appId);
          }

          // The service is disconnected only after a fetch that threw nothing; a RemoteException
          // skips it.
          ServiceManager.disconnect(owner);
        }
      } catch (RemoteException remoteException) {
        owner.appManager.getLogger().getErrorLogger().log(errorMessage, remoteException);
      }
    } finally {
      owner.appManager.getUtils().sendString(completion, appId);
    }
  }
}
