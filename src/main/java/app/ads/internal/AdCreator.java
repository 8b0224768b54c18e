/*
 * Supplies the three ways RemoteLoader can produce an ad loader for one context, ad size, unit id
 * and config object. The loader can come from AdManagerApi on the remote side, from the
 * AdLoaderFactory's app options locally, or as a ServiceOwner fallback. All inputs are fixed at
 * construction and reused by whichever path runs.
 */
package app.ads.internal;

import android.content.Context;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class AdCreator extends RemoteLoader
{
    public final AdLoaderFactory adManager;
    public final Context context;
    public final AdSizeParcel adRequest;
    public final String adUnitId;
    public final AdConfigParcelable listener;
    
    public AdCreator(final AdLoaderFactory adManager, final Context context, final AdSizeParcel adRequest, final String adUnitId, final AdConfigParcelable listener) {
        super();
        this.adManager = adManager;
        this.context = context;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }
    
    @Override
    public final Object createFallback() {
        // A debug event is sent through the context before the bare ServiceOwner is returned.
        AdLoaderFactory.sendDebugEvent(this.context, NPStringFog.decode(""));
        return new ServiceOwner();
    }
    
    @Override
    public final Object loadRemote() {
        // The local path passes 2 as the final argument, where the remote path below passes
        // 210890000.
        return AdLoaderFactory.getAppOptions(this.adManager).newAdLoader(this.context, this.adRequest, this.adUnitId, this.listener, 2);
    }
    
    @Override
    public final Object loadFromRemote(final AdManagerApi adManagerApi) {
        // Unlike the local path, the context crosses into createAdLoader wrapped by
        // ObjectWrapper.wrap.
        return adManagerApi.createAdLoader(ObjectWrapper.wrap(this.context), this.adRequest, this.adUnitId, this.listener, 210890000);
    }
}
