package app.ads.sdk.res;

import com.shadeed.sparkgold.R;

/** The texts of the ad's store-picture dialog. */
public final class StringResources {
    public static final int confirmTitle = R.string.ads_picture_title;
    public static final int confirmMessage = R.string.ads_picture_message;
    public static final int confirmAccept = R.string.ads_accept;
    public static final int confirmDecline = R.string.ads_decline;

    private StringResources() {
    }
}
