/*
 * Builds mediation adapter wrappers and adapter results on request, routing most of them through
 * one provider object that is installed once and then kept. createResponse constructs one of three
 * wrapper types directly when the name matches, and otherwise asks the provider, sometimes taking
 * the real class name from the JSON configuration. fetchResult always asks the provider. Both
 * store what they build in the shared AdapterCache under the requested class name. A provider must
 * be set through setProvider or addListener before any provider-backed call, or requireProvider
 * throws RemoteException.
 */
package app.ads.internal;

import android.os.RemoteException;

import com.google.ads.mediation.AdUrlAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzasz;

import d.i.b.e.k.a.uf;

import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterManager {

    public final AdapterCache  adapterCache;

    /**
     * compareAndSet(null, ...) in setProvider means the first non-null provider stays for the life
     * of this object and later ones are ignored.
     */
    public final AtomicReference<AdConfigParcelable> adapterRR = new AtomicReference<>();

    public AdapterManager(AdapterCache adapterCache) {
        this.adapterCache = adapterCache;
    }

    public final void setProvider(AdConfigParcelable adapterProvider) {
        this.adapterRR.compareAndSet(null, adapterProvider);
    }

    /**
     * Any failure while building the wrapper, including a missing provider, is rethrown wrapped in
     * AdapterException, so the cache is written only when a response was built.
     */
    public final AdapterResponse createResponse(String adapterClass, JSONObject json) throws AdapterException {
        String fallbackClass = NPStringFog.decode("");
        AdServiceInterface2 mediationAdapterWrapper;
        AdapterResponse adapterResponse;
        try {
            if (NPStringFog.decode("").equals(adapterClass)) {
                mediationAdapterWrapper = new uf(new AdMobAdapter());
            } else if (NPStringFog.decode("").equals(adapterClass)) {
                mediationAdapterWrapper = new uf(new AdUrlAdapter());
            } else if (NPStringFog.decode("").equals(adapterClass)) {
                mediationAdapterWrapper = new uf(new zzasz());
            } else {
                AdConfigParcelable provider = requireProvider();
                boolean isFallbackClass = fallbackClass.equals(adapterClass);
                String wrapperClass = NPStringFog.decode("");
                // Names other than the two held in fallbackClass and wrapperClass go straight to
                // the provider.
                if (!isFallbackClass && !wrapperClass.equals(adapterClass)) {
                    mediationAdapterWrapper = provider.createAdapter(adapterClass);
                } else {
                    // The actual class name comes from the JSON configuration
                    try {
                        String string = json.getString(NPStringFog.decode(""));
                        // The configured name is tried in order: a class the provider treats as
                        // wrapped is served through wrapperClass, a class it can build is built as
                        // is, and anything else falls back to fallbackClass.
                        if (provider.isWrappedAdapterClass(string)) {
                            mediationAdapterWrapper = provider.createAdapter(wrapperClass);
                        } else if (provider.canCreateAdapter(string)) {
                            mediationAdapterWrapper = provider.createAdapter(string);
                        } else {
                            mediationAdapterWrapper = provider.createAdapter(fallbackClass);
                        }
                    } catch (JSONException e) {
                        // If the key is missing or not a string, the requested name itself is
                        // passed to the provider.
                        LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
                        mediationAdapterWrapper = provider.createAdapter(adapterClass);
                    }
                }
            }
            adapterResponse = new AdapterResponse(mediationAdapterWrapper);
        } catch (Throwable th) {
            throw new AdapterException(th);
        }
        this.adapterCache.putResponse(adapterClass, adapterResponse);
        return adapterResponse;
    }

    public final AdapterResult fetchResult(String adapterClass) throws RemoteException {
        // Unlike createResponse, provider errors reach the caller as RemoteException, and nothing
        // is cached when they occur.
        AdapterResult result = requireProvider().createAdapterResult(adapterClass);
        this.adapterCache.putResult(adapterClass, result);
        return result;
    }

    public final boolean hasProvider() {
        return this.adapterRR.get() != null;
    }

    public final AdConfigParcelable requireProvider() throws RemoteException {
        AdConfigParcelable adapterProvider = this.adapterRR.get();
        if (adapterProvider != null) {
            return adapterProvider;
        }
        LogUtil.logWarn(NPStringFog.decode(""));
        throw new RemoteException();
    }

    /**
     * Same effect as setProvider, so it cannot replace a provider that is already set.
     */
    public final void addListener(AdConfigParcelable adapterProvider) {
        setProvider(adapterProvider);
    }
}
