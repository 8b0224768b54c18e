package app.ads.internal;

import android.content.Context;

import java.util.List;

import app.api.AdSize;

/** The size of a mediated view ad: the sizes that its creatives give. */
public final class AdSizeSelector {
    private AdSizeSelector() {
    }

    public static AdSizeParcel select(Context context, List<Creative> creatives) {
        AdSize[] sizes = new AdSize[creatives.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = new AdSize(creatives.get(i).width, creatives.get(i).height);
        }
        return new AdSizeParcel(context, sizes);
    }
}
