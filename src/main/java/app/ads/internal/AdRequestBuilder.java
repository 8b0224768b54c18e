/*
 * Collects the settings of one ad request in mutable fields and collections, filled through
 * instance setters and read back through static getters that take the builder as an argument. The
 * getters return the live collections themselves, so a change made through a returned set, list or
 * bundle shows up in the builder. The integer fields gender and tagForChild start at -1 to mean
 * unset, and the timeout starts at 60000 milliseconds.
 */
package app.ads.internal;

import android.location.Location;
import android.os.Bundle;

import ads.correlation.Correlator;
import ads.mediation.MediationAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;


public final class AdRequestBuilder {

    /**
     * The hash sets drop duplicate keywords, test devices and content URLs and keep no insertion
     * order.
     */
    public final HashSet<String> keywords = new HashSet<>();
    /**
     * Holds one nested bundle per mediation adapter, keyed by the adapter's class name; see
     * addNetworkExtrasBundle.
     */
    public final Bundle extras = new Bundle();
    public final HashMap<Class<?>, ?> networkExtras = new HashMap<>();
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle mediationExtras = new Bundle();
    public final HashSet<String> contentUrls = new HashSet<>();
    public final List<String> sources = new ArrayList<>();

    /**
     * -1 means not set; setGender stores any other value as given, with no range check.
     */
    public int gender = -1;
    /**
     * Three states: -1 unset, 1 after setTagForChild(true), 0 after setTagForChild(false).
     */
    public int tagForChild = -1;
    public String adUnitId;
    public String requestId;
    public String contentUrl;
    public boolean forChildren;
    public Location location;
    public Date birthDate;
    /**
     * Request timeout in milliseconds; the default of 60000 is one minute.
     */
    public int timeoutMillis = 60000;
    public Correlator correlator;

    @Deprecated
    public final void setBirthDate(Date date) {
        this.birthDate = date;
    }

    public final void setContentUrl(String value) {
        this.contentUrl = value;
    }

    @Deprecated
    public final void setGender(int value) {
        this.gender = value;
    }

    public final void setLocation(Location value) {
        this.location = value;
    }

    /**
     * Maps true to 1 and false to 0, so once this is called the field cannot go back to the unset
     * value -1 through this method.
     */
    @Deprecated
    public final void setTagForChild(boolean value) {
        this.tagForChild = value ? 1 : 0;
    }

    @Deprecated
    public final void setForChildren(boolean value) {
        // Kept apart from tagForChild; this boolean and the three-state field are set
        // independently and can disagree.
        this.forChildren = value;
    }

    public final void addKeyword(String keyword) {
        this.keywords.add(keyword);
    }

    public final void addTestDevice(String testHash) {
        this.testDevices.add(testHash);
    }

    /**
     * Removing a hash that was never added leaves the set unchanged.
     */
    public final void removeTestDevice(String testHash) {
        this.testDevices.remove(testHash);
    }

    /**
     * A second call for the same adapter class replaces its earlier bundle, because
     * Bundle.putBundle overwrites by key.
     */
    public final void addNetworkExtrasBundle(Class<? extends MediationAdapter> cls, Bundle bundle) {
        this.extras.putBundle(cls.getName(), bundle);
    }

    public static Bundle getExtras(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.extras;
    }

    /**
     * Returns the raw map type, so callers must know the value types themselves.
     */
    public static HashMap getNetworkExtras(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.networkExtras;
    }

    public static String getAdUnitId(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.adUnitId;
    }

    public static String getRequestId(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.requestId;
    }

    public static int getTagForChild(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.tagForChild;
    }

    public static HashSet getTestDevices(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.testDevices;
    }

    public static Bundle getMediationExtras(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.mediationExtras;
    }

    public static HashSet getContentUrls(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.contentUrls;
    }

    public static Correlator getCorrelator(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.correlator;
    }

    public static List getSources(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.sources;
    }

    public static HashSet getKeywords(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.keywords;
    }

    public static Location getLocation(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.location;
    }

    public static int getGender(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.gender;
    }

    public static Date getBirthDate(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.birthDate;
    }

    public static boolean isForChildren(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.forChildren;
    }

    public static String getContentUrl(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.contentUrl;
    }

    public static int getTimeoutMillis(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.timeoutMillis;
    }
}
