package app.ads.internal;

import android.content.Context;

/** Makes the bundled implementation's native ad loader of an ad unit. */
public final class NativeAdBuilderFactory {
    public AdLoaderInterface build(Context context, String adUnitId, AdConfigParcelable adapterCreator) {
        return new NativeAdLoader(context, adUnitId);
    }
}
