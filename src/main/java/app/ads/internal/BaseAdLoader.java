/*
 * Template for ad loaders: loadAd rewrites the incoming request, gathers the ad settings into one
 * bundle, and hands both to the subclass's buildAd. The request is copied through AdBuilder with
 * the adapter name set. Its network extras are copied, with a nested custom-event bundle filled
 * from the settings' extras and view extras. A second bundle gathers the response signal data and
 * template fields such as headline, URL lists and media info. canLoad accepts only settings whose
 * extras yield a non-empty adapter name.
 */
package app.ads.internal;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import obfuse.NPStringFog;

import org.json.JSONObject;

public abstract class BaseAdLoader<AdT> implements AdLoadStrategy<AdT> {

    /**
     * Copies the bundle, or returns an empty one when it is null.
     *
     * @param bundle bundle to copy
     * @return the copy
     */
    public static Bundle copyBundle(Bundle bundle) {
        return bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /**
     * Receives the rebuilt request and the bundle assembled in loadAd; subclasses produce the
     * response from these two.
     */
    public abstract ConvertedResponse<AdT> buildAd(AdRequestConfig requestConfig, Bundle bundle);

    @Override
    public final ConvertedResponse<AdT> loadAd(AdRequestEnvelope requestEnvelope, AdSettings adSettings) {
        // A missing key yields the empty default rather than null, so setAdapter always gets a
        // string.
        String adapter = adSettings.extras.optString(NPStringFog.decode(""), "");
        AdRequestConfig requestParcel = requestEnvelope.request.config;
        AdBuilder requestBuilder = new AdBuilder();
        requestBuilder.copyFrom(requestParcel);
        requestBuilder.setAdapter(adapter);
        // Copies keep the edits below away from the caller's network extras. A null source becomes
        // an empty bundle, so for a request with no extras the custom-event bundle holds only the
        // entries added here.
        Bundle abExperiments = copyBundle(requestParcel.parcel.networkExtras);
        String customEventKey = NPStringFog.decode("");
        Bundle customEventBundles = copyBundle(abExperiments.getBundle(customEventKey));
        // This int and the boolean below are put unconditionally; the two string options are added
        // only when they are present in the extras.
        customEventBundles.putInt(NPStringFog.decode(""), 1);
        JSONObject extras = adSettings.extras;
        String scriptKey = NPStringFog.decode("");
        String nativeAdRenderingScript = extras.optString(scriptKey, null);
        if (nativeAdRenderingScript != null) {
            customEventBundles.putString(scriptKey, nativeAdRenderingScript);
        }
        String str = adSettings.extras.optString(NPStringFog.decode(""), null);
        if (str != null) {
            customEventBundles.putString(NPStringFog.decode(""), str);
        }
        customEventBundles.putBoolean(NPStringFog.decode(""), true);
        // Every view-extra key is copied into the custom-event bundle with its value read as a
        // string, overwriting any entry of the same name.
        Iterator<String> it = adSettings.viewExtras.keys();
        while (it.hasNext()) {
            String str2 = it.next();
            String optString = adSettings.viewExtras.optString(str2, null);
            if (str2 != null) {
                customEventBundles.putString(str2, optString);
            }
        }
        // The nested bundle is put back only after all its entries are added, and it replaces any
        // earlier bundle under that key in the copy.
        abExperiments.putBundle(customEventKey, customEventBundles);
        AdRequestParcel requestParcel4 = requestParcel.parcel;
        // Every field of the original parcel is carried over except two bundle slots. One takes
        // the custom-event bundle itself, and the other takes the copied extras that now contain
        // it.
        AdRequestParcel updatedRequestParcel = new AdRequestParcel(requestParcel4.version, requestParcel4.createdAt,
                customEventBundles, requestParcel4.keywords, requestParcel4.testMode, requestParcel4.childDirectedTreatment, requestParcel4.manualImpressions, requestParcel4.publisherId, requestParcel4.searchOptions, requestParcel4.location, requestParcel4.contentUrl, requestParcel4.customTargeting,
                abExperiments, requestParcel4.categoryExclusions, requestParcel4.requestAgent, requestParcel4.requestPackage, requestParcel4.familyFriendly, requestParcel4.adInfo, requestParcel4.underAgeTreatment, requestParcel4.maxContentRating, requestParcel4.timeoutMillis, requestParcel4.neighboringContentUrls, requestParcel4.extraOptions);
        requestBuilder.setRequestParcel(updatedRequestParcel);
        AdRequestConfig buildRequestParcel = requestBuilder.build();
        Bundle bundle = new Bundle();
        SignalResponseReader SignalResponseReader = requestEnvelope.response.signals;
        Bundle adConfigV4 = new Bundle();
        // Names, version and label of the response signals go into their own sub-bundle. The names
        // are copied into a new list, so later changes to the response's list do not reach the
        // bundle.
        ArrayList SignalResponseReaderArrayList = new ArrayList<>(SignalResponseReader.names);
        adConfigV4.putStringArrayList(NPStringFog.decode(""), SignalResponseReaderArrayList);
        adConfigV4.putInt(NPStringFog.decode(""), SignalResponseReader.version);
        String str4 = SignalResponseReader.label;
        adConfigV4.putString(NPStringFog.decode(""), str4);
        bundle.putBundle(NPStringFog.decode(""), adConfigV4);
        String str5 = requestEnvelope.request.config.adUnitId;
        Bundle customTemplateBundle = new Bundle();
        customTemplateBundle.putString(NPStringFog.decode(""), str5);
        String adHeadline = adSettings.headline;
        customTemplateBundle.putString(NPStringFog.decode(""), adHeadline);
        // Each settings list is copied into a fresh ArrayList, because putStringArrayList takes an
        // ArrayList and the source lists may be other List types.
        ArrayList<String> impressionUrls = new ArrayList<>(adSettings.impressionUrls);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), impressionUrls);
        ArrayList<String> clickUrls = new ArrayList<>(adSettings.clickUrls);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), clickUrls);
        ArrayList<String> endCardUrls = new ArrayList<>(adSettings.endCardUrls);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), endCardUrls);
        ArrayList<String> imageUrls = new ArrayList<>(adSettings.imageUrls);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), imageUrls);
        ArrayList<String> excludedCategories = new ArrayList<>(adSettings.excludedCategories);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), excludedCategories);
        ArrayList<String> blockedDomains = new ArrayList<>(adSettings.blockedDomains);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), blockedDomains);
        ArrayList<String> allowedApps = new ArrayList<>(adSettings.allowedApps);
        customTemplateBundle.putStringArrayList(NPStringFog.decode(""), allowedApps);
        String adTitle = adSettings.title;
        customTemplateBundle.putString(NPStringFog.decode(""), adTitle);
        String adBody = adSettings.body;
        customTemplateBundle.putString(NPStringFog.decode(""), adBody);
        boolean clickableFlag = adSettings.clickable;
        customTemplateBundle.putBoolean(NPStringFog.decode(""), clickableFlag);
        // Media info is optional. When present it is wrapped as a one-element Bundle array; when
        // absent the key is left out altogether.
        if (adSettings.mediaInfo != null) {
            Bundle mediaBundle = new Bundle();
            mediaBundle.putInt(NPStringFog.decode(""), adSettings.mediaInfo.type);
            mediaBundle.putString(NPStringFog.decode(""), adSettings.mediaInfo.name);
            customTemplateBundle.putParcelableArray(NPStringFog.decode(""), new Bundle[]{mediaBundle});
        }
        bundle.putBundle(NPStringFog.decode(""), customTemplateBundle);
        return buildAd(buildRequestParcel, bundle);
    }

    @Override
    public final boolean canLoad(AdRequestEnvelope requestEnvelope, AdSettings adSettings) {
        // Returns true only for a non-empty adapter name; the empty default from a missing key
        // fails TextUtils.isEmpty.
        String adapter = adSettings.extras.optString(NPStringFog.decode(""), "");
        if (TextUtils.isEmpty(adapter)) {
            return false;
        }
        return true;
    }

    /** The component of the last load: these loaders build none, so there is none. */
    public Object getLastResult() {
        return null;
    }
}
