/*
 * Fetches the app id like ConfigFetchTask but returns it through a shared AtomicReference, for use
 * with TaskScheduler.runAndWait. The whole run holds the reference's monitor and notifies it in
 * the finally block; since runAndWait keeps that monitor from queueing the task until it calls
 * wait, the task cannot enter, and so cannot notify, before the waiter is waiting.
 */
package app.analytics.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import app.availability.common.Preconditions;
import app.config.flags.ExperimentHelper;

import obfuse.NPStringFog;

public final class StringFetchTask implements Runnable {
    public final ServiceManager owner;
    public final AtomicReference resultRef;
    public final RequestInfo callback;

    public StringFetchTask(
            ServiceManager owner,
            AtomicReference resultRef,
            RequestInfo callback) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (resultRef) {
            try {
                ExperimentHelper.initialize();
                if (owner.appManager.getConfig().isEnabled(null, SettingsRegistry.soundEnabled) &&
                        !owner.appManager.getPrefs().getConsent().isAllowed()) {
                    owner.appManager
                            .getLogger()
                            .getWarnLoggerRemoteOnly()
                            .log(NPStringFog.decode(""));
                    owner.appManager.getLifecycleHelper()
                            .updateAppId(null);
                    owner.appManager.getPrefs().appIdPref.set(null);
                    // On the consent-blocked path the reference is set to null explicitly, so a
                    // runAndWait caller then logs its missing-result warning.
                    resultRef.set(null);
                    return;
                }
                MeasurementService service = ServiceManager.getService(owner);
                if (service == null) {
                    owner
                            .appManager
                            .getLogger()
                            .getErrorLogger()
                            .log(NPStringFog.decode(""));
                    // This path and a RemoteException leave the reference unchanged, so the waiter
                    // reads whatever it held before.
                    return;
                }
                Preconditions.checkNotNull(callback);
                // The result is read back from the reference rather than kept in a local, so the
                // value the waiter sees and the value saved below are the same.
                resultRef.set(service.fetchAppId(callback));
                String appId = (String) resultRef.get();
                if (appId != null) {
                    owner.appManager.getLifecycleHelper()
                            .updateAppId(appId);
                    owner.appManager.getPrefs().appIdPref.set(appId);
                }
                ServiceManager.disconnect(owner);
            } catch (RemoteException remoteException) {
                owner
                        .appManager
                        .getLogger()
                        .getErrorLogger()
                        .log(NPStringFog.decode(""), remoteException);
            } finally {
                // Wake up the thread waiting for the result.
                resultRef.notify();
            }
        }
    }
}
