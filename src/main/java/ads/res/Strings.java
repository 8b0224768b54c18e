package ads.res;

import com.shadeed.sparkgold.R;

/** The text of the offline click's dialog. */
public final class Strings {
    public static final int dialogMessage = R.string.ads_offline_message;

    private Strings() {
    }
}
