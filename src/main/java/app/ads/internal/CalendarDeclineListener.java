package app.ads.internal;

import android.content.DialogInterface;

/** The user refuses the ad's calendar event. */
public final class CalendarDeclineListener implements DialogInterface.OnClickListener {
    private final CalendarReminderDialog dialog;

    public CalendarDeclineListener(CalendarReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.notifyError("the user declined the calendar event");
    }
}
