package app.ads.internal;

import android.content.Context;

import app.wrapper.ObjectWrapper;

/** Loads the builder of a search-style ad view: the bundled implementation's, which has none here. */
public final class SearchAdViewLoader extends RemoteLoader<AdLoaderBuilder> {
    private final Context context;
    private final AdConfigParcelable adapterCreator;

    public SearchAdViewLoader(AdLoaderFactory factory, Context context, AdConfigParcelable adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public AdLoaderBuilder createFallback() {
        return null;
    }

    @Override
    public AdLoaderBuilder loadRemote() {
        return null;
    }

    @Override
    public AdLoaderBuilder loadFromRemote(AdManagerApi api) {
        return api.createAdLoaderBuilder(ObjectWrapper.wrap(context), adapterCreator, LocalAdModule.VERSION);
    }
}
