package app.sdk.res;

import com.shadeed.sparkgold.R;

/** The texts of the ad's calendar dialog. */
public final class AdStrings {
    public static final int calendarDialogTitle = R.string.ads_calendar_title;
    public static final int calendarDialogMessage = R.string.ads_calendar_message;
    public static final int calendarAccept = R.string.ads_accept;
    public static final int calendarDecline = R.string.ads_decline;

    private AdStrings() {
    }
}
