package app.ads.internal;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import ads.webview.helper.WebViewHelper;

/** The user lets the ad create its calendar event: the calendar app opens on it. */
public final class CalendarAcceptListener implements DialogInterface.OnClickListener {
    private final CalendarReminderDialog dialog;

    public CalendarAcceptListener(CalendarReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            WebViewHelper.startActivitySafely(CalendarReminderDialog.contextOf(dialog), dialog.createIntent());
        } catch (ActivityNotFoundException e) {
            dialog.notifyError("no app creates the calendar event");
        }
    }
}
