/*
 * Turns availability error codes into resolution UI for the user: error dialogs hosted in a
 * fragment on the activity, a progress dialog, and status-bar notifications whose tap opens a
 * resolution. Availability checks, error strings and resolution intents come from
 * BaseAvailability, and the overrides here only forward to it. A pending intent comes either from
 * a ConnectionResult's own resolution or from getErrorPendingIntent. postNotification is the
 * shared sink for startResolution and showErrorNotification. The dialog path runs
 * createErrorDialog and then showDialog. The notification path copies channelId under lock and,
 * for code 18, schedules a delayed handler message instead of posting.
 */
package app.availability;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.errorprone.annotations.RestrictedInheritance;

import app.api.internal.ApiClient;
import app.api.internal.ReceiverRegistration;
import app.api.internal.ResultCallback;
import app.availability.common.DialogFactory;
import app.availability.common.ErrorStrings;
import app.availability.common.Preconditions;
import app.availability.util.ApiLevels;
import app.availability.util.DeviceTypes;
import app.availability.wrappers.ContextChecks;
import app.internal.base.ClientLibraryAllowlist;
import app.internal.base.PendingIntentFlags;
import app.internal.base.ReceiverCompat;
import app.internal.base.TestingFakeAllowlist;
import app.resources.DrawableResources;
import app.resources.StringResources;

import obfuse.NPStringFog;

/**
 * Extends BaseAvailability with dialog and notification handling; the annotation limits
 * subclassing to the listed path and to classes carrying the allowlist annotations.
 */
@RestrictedInheritance(
    allowedOnPath = ".*java.*/com/google/android/gms.*",
    allowlistAnnotations = {
      ClientLibraryAllowlist.class,
      TestingFakeAllowlist.class
    },
    explanation = "Sub classing of GMS Core's APIs are restricted to GMS Core client libs and testing fakes.",
    link = "go/gmscore-restrictedinheritance")
public class AvailabilityHelper extends BaseAvailability {

    /** Same value as {@link BaseAvailability#clientVersionCode}. */
    public static final int clientVersion = BaseAvailability.clientVersionCode;

    /** The shared instance. */
    public static final AvailabilityHelper instance = new AvailabilityHelper();

    // Held by postNotification while it copies channelId, so the channel lookup after it works on
    // a single snapshot of the field.
    public static final Object lock = new Object();

    /**
     * Notification channel id, read under {@link #lock}; when null the default channel is used.
     */
    public String channelId;

    /** Returns the shared instance. */
    public static AvailabilityHelper getInstance() {
        return instance;
    }

    /** Returns the shared instance. */
    public static AvailabilityHelper getInstance2() {
        // Returns the same object as getInstance.
        return instance;
    }

    /**
     * Posts a notification that opens the resolution for the given result. Returns false when the
     * context is restricted or no resolution intent exists.
     */
    public final boolean startResolution(Context context,
                                         ConnectionResult connectionResult, int requestCode) {
        // A restricted context is rejected before any intent is built, so nothing is posted and
        // the caller gets false.
        if (ContextChecks.isRestricted(context)) {
            return false;
        }

        // The result's own resolution is preferred and the intent for its error code is the
        // fallback; null means neither exists.
        final PendingIntent pendingIntent = getResolutionPendingIntent(context, connectionResult);
        if (pendingIntent != null) {
            // The resolution is wrapped in a GoogleApiActivity launch intent carrying requestCode,
            // which is wrapped again in an activity PendingIntent with request code 0.
            // FLAG_UPDATE_CURRENT makes a matching pending intent take the new extras instead of
            // keeping stale ones.
            postNotification(context, connectionResult.getErrorCode(), null, PendingIntent.getActivity(context, 0,
                    GoogleApiActivity.a(context, pendingIntent, requestCode, true), PendingIntentFlags.extraFlags | PendingIntent.FLAG_UPDATE_CURRENT));
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see BaseAvailability#getResolutionIntent(Context, int, String)
     */
    @Override
    public Intent getResolutionIntent(Context context, int errorCode,
                                      String action) {
        return super.getResolutionIntent(context, errorCode, action);
    }

    /**
     * @see BaseAvailability#getErrorPendingIntent(Context, int, int)
     */
    @Override
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return super.getErrorPendingIntent(context, errorCode, requestCode);
    }

    /**
     * @see BaseAvailability#getErrorString(int)
     */
    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    /**
     * @see BaseAvailability#getAvailability(Context)
     */
    @Override
    public int getAvailability(Context context) {
        // Checks against clientVersion; BaseAvailability.getAvailabilityForVersion replaces the
        // checked code with 18 when the service is reported disabled.
        return super.getAvailability(context);
    }

    /**
     * @see BaseAvailability#getAvailabilityForVersion(Context, int)
     */
    @Override
    public int getAvailabilityForVersion(
            Context context, int minVersionCode) {
        return super.getAvailabilityForVersion(context, minVersionCode);
    }

    /**
     * @see BaseAvailability#isUserRecoverableError(int)
     */
    @Override
    public final boolean isUserRecoverableError(int errorCode) {
        return super.isUserRecoverableError(errorCode);
    }

    /**
     * Builds an error dialog whose button starts the resolution intent from the activity.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener listener) {
        // The activity is the context for the resolution intent, so for codes 1 and 2 the intent's
        // details include the activity's package name and version code. Returns null only when
        // errorCode is 0.
        return createErrorDialog(
                activity,
                errorCode,
                DialogFactory.forActivity(activity, getResolutionIntent(activity, errorCode, NPStringFog.decode("")), requestCode),
                listener);
    }

    /**
     * Returns the result's own resolution, or else the error pending intent for its error code.
     */
    public PendingIntent getResolutionPendingIntent(Context context,
                                                    ConnectionResult connectionResult) {
        // Without a resolution of its own, the code is wrapped with request code 0. That gives
        // null for any code other than 1, 2 and 3, because BaseAvailability.getResolutionIntent
        // has no intent for them.
        return connectionResult.hasResolution() ? connectionResult.getResolution()
                : getErrorPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    /**
     * Builds and shows the error dialog; returns false when there is no dialog for the code.
     */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode,
                                   DialogInterface.OnCancelListener listener) {
        // As built here, the dialog is null only for errorCode 0, because createErrorDialog
        // returns a dialog for every other code, even one with no resolution intent.
        Dialog errorDialog = getErrorDialog(activity, errorCode, requestCode, listener);
        if (errorDialog == null) {
            return false;
        } else {
            // showDialog wraps the dialog in a fragment on the activity's fragment manager; the
            // listener is handed to that fragment too.
            showDialog(activity, errorDialog, NPStringFog.decode(""), listener);
            return true;
        }
    }

    /**
     * Posts the error notification for the given code.
     */
    public void showErrorNotification(Context context, int errorCode) {
        // The tag-taking variant passes its text to getResolutionIntent as the action. When the
        // code has no resolution, the pending intent is null and postNotification posts nothing.
        postNotification(context, errorCode, null, getErrorPendingIntentWithTag(context, errorCode, 0, NPStringFog.decode("")));
    }

    /**
     * Constructs an error dialog based on the error code returned and a factory based on the
     * implementing class.
     *
     */
    public final Dialog createErrorDialog(Context context, int errorCode, DialogFactory dialogFactory,
                                          DialogInterface.OnCancelListener listener) {
        // Code 0 gets no dialog; showErrorDialog and showDialogForResolver treat that null as
        // nothing shown and return false.
        if (errorCode == 0) {
            return null;
        }

        TypedValue typedValue = new TypedValue();
        // Fills typedValue with the theme's alertDialogTheme resource. If that attribute does not
        // resolve to a resource, getResourceEntryName throws Resources.NotFoundException, which is
        // not caught here.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        String resourceEntryName =
                context.getResources().getResourceEntryName(typedValue.resourceId);
        AlertDialog.Builder builder = null;
        // A matching dialog theme entry selects the builder with explicit theme 5.
        if (NPStringFog.decode("").equals(resourceEntryName)) {
            builder = new AlertDialog.Builder(context, 5);
        }
        // Any other entry name falls back to the default alert dialog theme of the context.
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        // The message is always set. The button and the title are added only when ErrorStrings has
        // text for the code, so dialogFactory is attached only when a button exists.
        builder.setMessage(ErrorStrings.getMessage(context, errorCode));
        if (listener != null) {
            builder.setOnCancelListener(listener);
        }
        String bn = ErrorStrings.getButtonText(context, errorCode);
        if (bn != null) {
            builder.setPositiveButton(bn, dialogFactory);
        }
        String cn = ErrorStrings.getTitle(context, errorCode);
        if (cn != null) {
            builder.setTitle(cn);
        }
        // Passing a fresh exception makes the warning carry the current stack trace along with the
        // code.
        Log.w(NPStringFog.decode(""),
                String.format(NPStringFog.decode(""), errorCode),
                new IllegalArgumentException());
        return builder.create();
    }

    // Shows an indeterminate large spinner in an alert dialog with the message text for code 18,
    // and returns the dialog after showDialog has shown it. The positive button has no click
    // listener, so pressing it only dismisses the dialog.
    public final Dialog createSpinnerDialog(Activity activity, DialogInterface.OnCancelListener listener) {
        ProgressBar progressBar = new ProgressBar(activity /* context */, null /* attrs */,
                android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(ErrorStrings.getMessage(activity, 18));
        builder.setPositiveButton(NPStringFog.decode(""), null);
        AlertDialog alertDialog = builder.create();
        showDialog(activity, alertDialog, NPStringFog.decode(""), listener);
        return alertDialog;
    }

    public final ReceiverRegistration registerReceiver(Context context, ResultCallback callback) {
        // The data scheme restricts matching to broadcasts whose data URI uses that scheme.
        IntentFilter intentFilter = new IntentFilter(NPStringFog.decode(""));
        intentFilter.addDataScheme(NPStringFog.decode(""));
        ReceiverRegistration receiverRegistration = new ReceiverRegistration(callback);
        ReceiverCompat.register(context, receiverRegistration, intentFilter);
        // The receiver is registered and attached before the package check, so on failure it has
        // to be torn down again. In that case the callback gets onUnavailable, the registration is
        // unregistered and null is returned, so callers must handle a null registration.
        receiverRegistration.attach(context);
        if (!isPackageValid(context, NPStringFog.decode(""))) {
            callback.onUnavailable();
            receiverRegistration.unregister();
            return null;
        } else {
            return receiverRegistration;
        }
    }

    /**
     * Attempts to display the given error dialog.
     *
     * <p>Uses the support fragment manager when the activity is a support activity, and the
     * framework fragment manager otherwise or when the support classes are missing.
     */
    public final void showDialog(Activity activity, Dialog dialog, String tag,
                                 DialogInterface.OnCancelListener listener) {
        boolean isSupportActivity;
        try {
            // instanceof loads the androidx class. If androidx fragment is not on the classpath
            // this throws NoClassDefFoundError, which is caught so the framework path is taken.
            isSupportActivity = activity instanceof androidx.fragment.app.FragmentActivity;
        } catch (NoClassDefFoundError e) {
            // Fall through to the framework Fragment UI.
            isSupportActivity = false;
        }
        if (isSupportActivity) {
            androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
            androidx.fragment.app.FragmentManager supportFragmentManager =
                    fragmentActivity.getSupportFragmentManager();
            // A support activity gets the androidx fragment, added under the given tag; the return
            // skips the framework path.
            ErrorDialogFragment.newInstance(dialog, listener).show(supportFragmentManager, tag);
            return;
        }

        // Framework path, used for plain activities and whenever the androidx classes are missing.
        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFragmentCompat errorDialogFragment =
                ErrorDialogFragmentCompat.newInstance(dialog, listener);
        errorDialogFragment.show(fragmentManager, tag);
    }

    /**
     * Posts a notification for the given error code.
     *
     * @param errorCode The error code to report. Code 18 schedules a delayed message instead.
     * @param pendingIntent The intent opened from the notification. If null, nothing is posted.
     */
    @TargetApi(20)
    public final void postNotification(Context context, int errorCode, String tag,
                                       PendingIntent pendingIntent) {
        Log.w(NPStringFog.decode(""),
                String.format(NPStringFog.decode(""), errorCode, null),
                new IllegalArgumentException());

        if (errorCode == 18) {
            // No notification for this code; a delayed message is scheduled instead.
            scheduleNotificationTimeout(context);
            return;
        }

        // Without an intent there is nothing for the notification to open.
        if (pendingIntent == null) {
            if (errorCode == 6) {
                Log.w(
                        NPStringFog.decode(""),
                        "");
            }
            return;
        }

        String notificationTitle = ErrorStrings.getNotificationTitle(context, errorCode);
        String notificationText = ErrorStrings.getNotificationText(context, errorCode);

        Resources resources = context.getResources();
        NotificationManager notificationManager =
                (NotificationManager) Preconditions.checkNotNull(context.getSystemService(
                        NPStringFog.decode("")));

        // Settings shared by both device branches: local-only, cancelled on tap, the title, and
        // the full text in expanded form via BigTextStyle.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context)
                .setLocalOnly(true)
                .setAutoCancel(true)
                .setContentTitle(notificationTitle)
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(notificationText));

        // Compact devices get the app's own icon and priority 2. When remote resolution is
        // preferred, the intent goes on an action button rather than the notification body.
        if (DeviceTypes.isCompactDevice(context)) {
            Preconditions.checkState(ApiLevels.hasCompactSupport());
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setPriority(2);
            if (DeviceTypes.prefersRemoteResolution(context)) {
                builder.addAction(DrawableResources.actionIcon, resources.getString(StringResources.actionLabel), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            // Other devices get the system warning icon, a ticker, the current time as timestamp,
            // the content intent, and the text in collapsed form as well.
            builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setTicker(resources.getString(StringResources.tickerText))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setContentText(notificationText);
        }

        if (ApiLevels.hasNotificationChannels()) {
            Preconditions.checkState(ApiLevels.hasNotificationChannels());
            String channelId;
            synchronized (lock) {
                channelId = this.channelId;
            }
            // With no configured channel, the default channel is used and created at high
            // importance on first use.
            if (channelId == null) {
                channelId = NPStringFog.decode("");
                NotificationChannel channel =
                        notificationManager.getNotificationChannel(channelId);
                String channelName = ErrorStrings.getChannelName(context);
                if (channel == null) {
                    channel = new NotificationChannel(
                            channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                } else {
                    // Update the channel, in case the display name has changed.
                    CharSequence existingChannelName = channel.getName();
                    // contentEquals compares text, so a differently typed CharSequence with the
                    // same text does not trigger a re-registration. Calling
                    // createNotificationChannel on an existing id updates its name.
                    if (!channelName.contentEquals(existingChannelName)) {
                        channel.setName(channelName);
                        notificationManager.createNotificationChannel(channel);
                    }
                }
            }
            // A configured channelId is used as it is; it is neither created nor checked here.
            builder.setChannelId(channelId);
        }

        Notification notification = builder.build();
        final int notificationId;

        // Codes 1, 2 and 3 share one notification id and clear AvailabilityUtils.notificationFlag;
        // every other code shares a second id. Because the ids are fixed, a notification replaces
        // the earlier one with the same id: code 2 after code 1 replaces it, while code 9 after
        // code 1 appears alongside it.
        switch (errorCode) {
            case 1: case 2: case 3:
                AvailabilityUtils.notificationFlag.set(false);
                notificationId = 10436;
                break;
            default:
                notificationId = 39789;
                break;
        }

        notificationManager.notify(notificationId, notification);
    }

    public final void scheduleNotificationTimeout(Context context) {
        // Sends message 1 to a ResolutionHandler bound to this instance and context, delivered
        // after 120000 ms, which is two minutes.
        ResolutionHandler handler = new ResolutionHandler(this, context);
        handler.sendEmptyMessageDelayed(1, 120000L);
    }

    // Works like showErrorDialog, but the button goes through DialogFactory.forApiClient with the
    // client and a fixed request code of 2. The dialog comes straight from createErrorDialog, so
    // only errorCode 0 returns false.
    public final boolean showDialogForResolver(Activity activity, ApiClient client, int errorCode, int requestCode,
                                               DialogInterface.OnCancelListener listener) {
        Dialog errorDialog = createErrorDialog(
                activity,
                errorCode,
                DialogFactory.forApiClient(client, getResolutionIntent(activity, errorCode, NPStringFog.decode("")), 2),
                listener);

        if (errorDialog == null)
            return false;

        showDialog(activity, errorDialog, NPStringFog.decode(""), listener);
        return true;
    }
}
