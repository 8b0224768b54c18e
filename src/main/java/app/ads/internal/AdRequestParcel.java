package app.ads.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request as the ad managers load it. Some callers name a field differently: {@code origin}, {@code debugInfo}
 * and {@code extraData} are the request's ad info; {@code settingsFlag}, {@code requestSettings} and
 * {@code consentRequested} are its test mode.
 */
public final class AdRequestParcel implements Parcelable {
    public static final Creator<AdRequestParcel> CREATOR = new Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            return fromBundle(parcel.readBundle(AdRequestParcel.class.getClassLoader()));
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    public final int version;
    public final long createdAt;
    public final Bundle extras;
    public final List<String> keywords;
    public final boolean testMode;
    public final int childDirectedTreatment;
    public final boolean manualImpressions;
    public final String publisherId;
    public final Bundle searchOptions;
    public final Location location;
    public final String contentUrl;
    public final Bundle customTargeting;
    public final Bundle networkExtras;
    public final List<String> categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean familyFriendly;
    public final Bundle adInfo;
    public final int underAgeTreatment;
    public final String maxContentRating;
    public final int timeoutMillis;
    public final List<String> neighboringContentUrls;
    public final String extraOptions;
    public final Bundle origin;
    public final Bundle debugInfo;
    public final Bundle extraData;
    public final boolean settingsFlag;
    public final boolean requestSettings;
    public final boolean consentRequested;
    /** The search-style ad's unit, which the request's search options name ({@code query}). */
    public final SearchAdUnit adUnit;
    /** The user's gender, which this request does not carry: unknown. */
    public final int gender = -1;

    public AdRequestParcel(int version, long createdAt, Bundle extras, List<String> keywords, boolean testMode,
            int childDirectedTreatment, boolean manualImpressions, String publisherId, Bundle searchOptions,
            Location location, String contentUrl, Bundle customTargeting, Bundle networkExtras,
            List<String> categoryExclusions, String requestAgent, String requestPackage, boolean familyFriendly,
            Bundle adInfo, int underAgeTreatment, String maxContentRating, int timeoutMillis,
            List<String> neighboringContentUrls, String extraOptions) {
        this.version = version;
        this.createdAt = createdAt;
        this.extras = extras == null ? new Bundle() : extras;
        this.keywords = keywords;
        this.testMode = testMode;
        this.childDirectedTreatment = childDirectedTreatment;
        this.manualImpressions = manualImpressions;
        this.publisherId = publisherId;
        this.searchOptions = searchOptions;
        this.adUnit = new SearchAdUnit(searchOptions == null ? null : searchOptions.getString("query"));
        this.location = location;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting == null ? new Bundle() : customTargeting;
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.familyFriendly = familyFriendly;
        this.adInfo = adInfo;
        this.underAgeTreatment = underAgeTreatment;
        this.maxContentRating = maxContentRating;
        this.timeoutMillis = timeoutMillis;
        this.neighboringContentUrls = neighboringContentUrls == null ? new ArrayList<>() : neighboringContentUrls;
        this.extraOptions = extraOptions;
        this.origin = adInfo;
        this.debugInfo = adInfo;
        this.extraData = adInfo;
        this.settingsFlag = testMode;
        this.requestSettings = testMode;
        this.consentRequested = testMode;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("version", version);
        bundle.putLong("createdAt", createdAt);
        bundle.putBundle("extras", extras);
        bundle.putStringArrayList("keywords", keywords == null ? null : new ArrayList<>(keywords));
        bundle.putBoolean("testMode", testMode);
        bundle.putInt("childDirectedTreatment", childDirectedTreatment);
        bundle.putBoolean("manualImpressions", manualImpressions);
        bundle.putString("publisherId", publisherId);
        bundle.putBundle("searchOptions", searchOptions);
        bundle.putParcelable("location", location);
        bundle.putString("contentUrl", contentUrl);
        bundle.putBundle("customTargeting", customTargeting);
        bundle.putBundle("networkExtras", networkExtras);
        bundle.putStringArrayList("categoryExclusions", categoryExclusions == null ? null : new ArrayList<>(categoryExclusions));
        bundle.putString("requestAgent", requestAgent);
        bundle.putString("requestPackage", requestPackage);
        bundle.putBoolean("familyFriendly", familyFriendly);
        bundle.putBundle("adInfo", adInfo);
        bundle.putInt("underAgeTreatment", underAgeTreatment);
        bundle.putString("maxContentRating", maxContentRating);
        bundle.putInt("timeoutMillis", timeoutMillis);
        bundle.putStringArrayList("neighboringContentUrls", new ArrayList<>(neighboringContentUrls));
        bundle.putString("extraOptions", extraOptions);
        return bundle;
    }

    static AdRequestParcel fromBundle(Bundle b) {
        return new AdRequestParcel(b.getInt("version"), b.getLong("createdAt"), b.getBundle("extras"),
                b.getStringArrayList("keywords"), b.getBoolean("testMode"), b.getInt("childDirectedTreatment"),
                b.getBoolean("manualImpressions"), b.getString("publisherId"), b.getBundle("searchOptions"),
                b.getParcelable("location"), b.getString("contentUrl"), b.getBundle("customTargeting"),
                b.getBundle("networkExtras"), b.getStringArrayList("categoryExclusions"), b.getString("requestAgent"),
                b.getString("requestPackage"), b.getBoolean("familyFriendly"), b.getBundle("adInfo"),
                b.getInt("underAgeTreatment"), b.getString("maxContentRating"), b.getInt("timeoutMillis"),
                b.getStringArrayList("neighboringContentUrls"), b.getString("extraOptions"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(toBundle());
    }

    public static final class SearchAdUnit {
        public final String id;

        SearchAdUnit(String id) {
            this.id = id;
        }
    }
}
