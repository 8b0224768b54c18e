/*
 * Produces an ad loader for one ad unit through the RemoteLoader base. Each of its three
 * strategies uses the same context, unit id and request: a locally built native builder, a call on
 * a remote AdManagerApi, or a fallback loader created after a debug event.
 */
package app.ads.internal;

import android.content.Context;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class AdInitializerTask extends RemoteLoader {
    public final Context context;
    public final String adUnitId;
    public final AdConfigParcelable adRequest;
    public final AdLoaderFactory factory;
    public AdInitializerTask(AdLoaderFactory adLoaderFactory, Context context, String str, AdConfigParcelable adConfigParcelable) {
        this.factory = adLoaderFactory;
        this.context = context;
        this.adUnitId = str;
        this.adRequest = adConfigParcelable;
    }
    @Override
    public final Object loadRemote() {
        return AdLoaderFactory.getNativeAdBuilder(this.factory).build(this.context, this.adUnitId, this.adRequest);
    }
    @Override
    public final Object loadFromRemote(AdManagerApi api) {
        // The context crosses the interface wrapped by ObjectWrapper, and the trailing integer is
        // passed through unchanged.
        return api.createAdLoader(ObjectWrapper.wrap(this.context), this.adUnitId, this.adRequest, 210890000);
    }
    @Override
    public final Object createFallback() {
        AdLoaderFactory.sendDebugEvent(this.context, NPStringFog.decode(""));
        return new FallbackAdLoader();
    }

}
