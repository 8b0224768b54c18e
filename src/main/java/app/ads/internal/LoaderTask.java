/*
 * Gives RemoteLoader three ways to produce a loader for one ad unit. These are a fallback that
 * also sends a debug event, a call to LocalLoader, and a call on a supplied AdManagerApi. The
 * context, ad unit id and request data are fixed at construction and shared by all three.
 */
package app.ads.internal;

import android.content.Context;

import app.wrapper.ObjectWrapper;

import static obfuse.NPStringFog.decode;

public final class LoaderTask extends RemoteLoader {
    public final AdLoaderFactory owner;
    public final Context context;
    public final String adUnitId;
    public final AdConfigParcelable requestInfo;

    public LoaderTask(AdLoaderFactory serviceImpl, Context context, String str, AdConfigParcelable adConfigParcelable) {
        super();
        this.owner = serviceImpl;
        this.context = context;
        this.adUnitId = str;
        this.requestInfo = adConfigParcelable;
    }

    @Override
    public final Object createFallback() {
        AdLoaderFactory.sendDebugEvent(this.context, decode(""));
        return new FallbackAd();
    }

    @Override
    public final Object loadRemote() {
        return LocalLoader.load(this.context, this.adUnitId, this.requestInfo);
    }

    @Override
    public final Object loadFromRemote(AdManagerApi adManagerApi) {
        // The context travels wrapped in an ObjectWrapper, with the same fixed integer constant
        // that AdManagerCreator passes.
        return adManagerApi.createLoader(ObjectWrapper.wrap(this.context), this.adUnitId, this.requestInfo, 210890000);
    }
}
