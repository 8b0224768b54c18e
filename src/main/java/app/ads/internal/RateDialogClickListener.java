/*
 * Handles a click on a dialog by logging it, letting an event handler try to act on it, and then
 * showing a short-lived alert. If the handler reports false or its remote call fails, the ad
 * loader is told the ad unit went unprocessed, and a second event is logged. In every case an
 * alert with the provider's dialog theme is shown and a Timer task is scheduled for three seconds
 * later. Cancelling the alert passes the same callback to the cancel listener.
 */
package app.ads.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.RemoteException;

import ads.res.Strings;
import ads.webview.AppUtils;
import ads.webview.activity.ActivityCallback;
import ads.webview.helper.EventHandler;
import ads.webview.helper.ThemeProvider;
import app.wrapper.ObjectWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import obfuse.NPStringFog;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final AdRequest adRequest;
    public final Activity activity;
    public final AdInfo adInfo;
    public final AdLoader3 adLoader;
    public final String adUnitId;
    public final EventHandler eventHandler;
    public final String packageName;
    public final Resources resources;
    public final ActivityCallback callback;

    public RateDialogClickListener(
            AdRequest adRequest,
            Activity activity,
            AdInfo adInfo,
            AdLoader3 adLoader,
            String adUnitId,
            EventHandler eventHandler,
            String packageName,
            Resources resources,
            ActivityCallback callback) {

        this.adRequest = adRequest;
        this.activity = activity;
        this.adInfo = adInfo;
        this.adLoader = adLoader;
        this.adUnitId = adUnitId;
        this.eventHandler = eventHandler;
        this.packageName = packageName;
        this.resources = resources;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Starts false; only a tryHandle call that returns normally can change it.
        boolean shouldShowRate = false;

        // Report the click when a request is present
        if (adRequest != null) {
            // The event carries a single parameter whose value is an empty string; with a null
            // adRequest nothing is logged, but the handler is still asked below.
            Map<String, String> params = new HashMap<>();
            params.put(NPStringFog.decode(""), "");
            RateLogger.logEventWithParams(activity, adRequest, adInfo, adLoader, adUnitId, NPStringFog.decode(""), params);
        }

        // A failed remote call is treated like an unhandled click
        try {
            // The activity is passed as an ObjectWrapper, the form tryHandle takes.
            shouldShowRate = eventHandler.tryHandle(ObjectWrapper.wrap(activity), packageName, adUnitId);
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
        }
        if (!shouldShowRate) {
            // Runs both when tryHandle returned false and when it threw.
            adLoader.handleUnprocessed(adUnitId);

            if (adRequest != null) {
                RateLogger.logEvent(activity, adRequest, adInfo, adLoader, adUnitId, NPStringFog.decode(""));
            }
        }

        // Prepare and show alert dialog
        AppUtils.utils();
        ThemeProvider theme = AppUtils.themeProvider();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme.getDialogTheme());
        // A null resources object falls back to a decoded default message instead of the string
        // resource.
        builder.setMessage((resources == null) ? NPStringFog.decode("") : resources.getString(Strings.dialogMessage))
                .setOnCancelListener(new CancelListener(callback));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Timer dismissTimer = new Timer();
        // Each click creates its own Timer and its background thread; the task fires once after
        // 3000 ms and receives the dialog, the timer and the callback.
        dismissTimer.schedule(new DismissTask(alertDialog, dismissTimer, callback), 3000L);
    }
}
