package app.availability.common;

import android.content.Context;
import android.content.res.Resources;

import com.shadeed.sparkgold.R;

/** The texts of the error dialog and notification for an availability error code. */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    private static String appName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getTitle(Context context, int errorCode) {
        Resources res = context.getResources();
        switch (errorCode) {
            case 1:
                return res.getString(R.string.services_install_title);
            case 2:
                return res.getString(R.string.services_update_title);
            case 3:
                return res.getString(R.string.services_enable_title);
            default:
                return null;
        }
    }

    public static String getMessage(Context context, int errorCode) {
        Resources res = context.getResources();
        String app = appName(context);
        switch (errorCode) {
            case 1:
                return res.getString(R.string.services_install_text, app);
            case 2:
                return res.getString(R.string.services_update_text, app);
            case 3:
                return res.getString(R.string.services_enable_text, app);
            case 9:
                return res.getString(R.string.services_unsupported_text, app);
            case 18:
                return res.getString(R.string.services_updating_text, app);
            default:
                return res.getString(R.string.services_unknown_issue, app);
        }
    }

    public static String getButtonText(Context context, int errorCode) {
        Resources res = context.getResources();
        switch (errorCode) {
            case 1:
                return res.getString(R.string.services_install_button);
            case 2:
                return res.getString(R.string.services_update_button);
            case 3:
                return res.getString(R.string.services_enable_button);
            default:
                return res.getString(android.R.string.ok);
        }
    }

    public static String getNotificationTitle(Context context, int errorCode) {
        String title = getTitle(context, errorCode);
        return title != null ? title : context.getResources().getString(R.string.services_notification_ticker);
    }

    public static String getNotificationText(Context context, int errorCode) {
        return getMessage(context, errorCode);
    }

    public static String getChannelName(Context context) {
        return context.getResources().getString(R.string.services_notification_channel);
    }
}
