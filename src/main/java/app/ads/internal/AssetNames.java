package app.ads.internal;

import java.util.Arrays;
import java.util.List;

/** The asset names of a native ad's view that the SDK places things in: the AdChoices icon and the media. */
public final class AssetNames {
    public static final String adChoices = "ad_choices";
    public static final List<String> containerNames = Arrays.asList("media_view", "image_view");

    private AssetNames() {
    }
}
