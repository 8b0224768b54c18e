package app.sdk.mobile.services.ads.res;

import com.shadeed.sparkgold.R;

/** The resources that the SDK shows: the app's name. */
public final class StringIds {
    public static final int appName = R.string.app_name;

    private StringIds() {
    }
}
