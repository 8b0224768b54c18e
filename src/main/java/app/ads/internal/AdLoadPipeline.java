/*
 * Loads an ad by trying adapter names in settings order and arming a future that the adapter's
 * load callback completes. When looping is set, it flags the request's AdMob extras bundle. It
 * then chains three stages: renderer.requestAd, a wait on that future, and renderer.renderAd.
 * canLoadAd only checks that there is at least one adapter name, and formatSlot builds a label
 * from a network name and a slot id.
 */
package app.ads.internal;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import obfuse.NPStringFog;

/**
 * Loads an ad request through configured mediation adapters.
 *
 * The first adapter named in the settings that can be found is used. The {@link AdRenderer} first requests the ad
 * through that adapter and, once the adapter's load callback has completed, renders the ad.
 */
public final class AdLoadPipeline<AdT, AdapterT, ListenerT extends LoadListener> implements AdLoadStrategy<AdT> {
    public final AdapterLookup<AdapterT, ListenerT> adapterLookup;
    public final AdRenderer<AdT, AdapterT, ListenerT> renderer;
    public final StageTracker executor;
    public final TaskExecutor2 timer;

    public AdLoadPipeline(StageTracker executor, TaskExecutor2 timer, AdapterLookup<AdapterT, ListenerT> adapterLookup, AdRenderer<AdT, AdapterT, ListenerT> renderer) {
        this.executor = executor;
        this.timer = timer;
        this.renderer = renderer;
        this.adapterLookup = adapterLookup;
    }

    /**
     * Initial capacity is the name length plus 31. String.valueOf counts a null name as the four
     * characters "null", which is what append writes. The builder grows if the text is longer.
     */
    public static final String formatSlot(String adNetworkName, int slotId) {
        int adNetworkNameLength = String.valueOf(adNetworkName).length();
        StringBuilder stringBuilder = new StringBuilder(adNetworkNameLength + 31);
        stringBuilder.append(NPStringFog.decode(""));
        stringBuilder.append(adNetworkName);
        stringBuilder.append(NPStringFog.decode(""));
        stringBuilder.append(slotId);
        return stringBuilder.toString();
    }

    @Override
    public final ConvertedResponse<AdT> loadAd(AdRequestEnvelope adRequestEnvelope, AdSettings adSettings) {
        AdapterHolder adInstance = null;
        for (String extraUrl : adSettings.extraUrls) {
            try {
                // The loop stops at the first lookup that does not throw. An AdapterException
                // moves on to the next name. A lookup that returns null without throwing still
                // breaks the loop, and the null check below then fails the load.
                adInstance = this.adapterLookup.find(extraUrl, adSettings.extras);
                break;
            } catch (AdapterException ignored) {
                // try the next adapter
            }
        }
        // Reached when extraUrls is empty or every lookup threw. The failure is returned as a
        // failed response, not thrown.
        if (adInstance == null) {
            return ResponseFactory.failed(new AdLoadException(NPStringFog.decode("")));
        }
        SafeFuture safeFuture = new SafeFuture();
        AdapterLoadCallback callback = new AdapterLoadCallback(this, adInstance, safeFuture);
        // The callback is installed on the adapter's listener before requestAd starts the load, so
        // it is in place for whatever the load reports.
        adInstance.listener.setLoadCallback(callback);
        if (adSettings.looping) {
            // When looping is set, the bundle stored under AdMobAdapter's class name in the
            // request's network extras gets a boolean flag. If that bundle is absent, a new one is
            // created and stored first. This changes the envelope's request parcel in place.
            Bundle networkBundle = adRequestEnvelope.requestInfo.target.adRequestParcel.networkExtras.getBundle(AdMobAdapter.class.getName());
            if (networkBundle == null) {
                networkBundle = new Bundle();
                adRequestEnvelope.requestInfo.target.adRequestParcel.networkExtras.putBundle(AdMobAdapter.class.getName(), networkBundle);
            }
            networkBundle.putBoolean(NPStringFog.decode(""), true);
        }
        // Effectively final copy, so the lambdas below can capture the chosen adapter.
        AdapterHolder loadedAdapter = adInstance;
        // The stages run in the order ADAPTER_LOAD, ADAPTER_CALLBACK and RENDER. The render lambda
        // ignores the value the wait yields and renders from the same envelope, settings and
        // adapter.
        return PipelineStage.start(() -> this.renderer.requestAd(adRequestEnvelope, adSettings, loadedAdapter), this.timer, SessionKey.ADAPTER_LOAD, this.executor).nextStage(SessionKey.ADAPTER_CALLBACK).waitFor(safeFuture).nextStage(SessionKey.RENDER).then(obj -> this.renderer.renderAd(adRequestEnvelope, adSettings, loadedAdapter)).finish();
    }

    @Override
    public final boolean canLoadAd(AdRequestEnvelope adRequestEnvelope, AdSettings adSettings) {
        // This only checks that names exist; whether any of them resolves is decided in loadAd.
        return !adSettings.extraUrls.isEmpty();
    }
}
