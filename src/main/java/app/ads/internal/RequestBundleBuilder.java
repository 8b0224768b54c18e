/*
 * Writes a fixed set of ad request values into the Bundle passed to accept, partly at the top
 * level and partly in nested bundles. The top level holds the flags, unit id, mediation name,
 * keywords, SDK version and publisher id. One nested bundle holds the app id and timestamp. Inside
 * it, one further bundle holds the limited flag and, when present, a sibling bundle holds the
 * content URL.
 */
package app.ads.internal;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import obfuse.NPStringFog;

public final class RequestBundleBuilder implements BundleConsumer {
    public final String sdkVersion;
    public final long timestamp;
    public final String mediationName;
    public final String contentUrl;
    public final boolean limited;
    public final boolean testMode;
    public final boolean verbose;
    public final ArrayList<String> keywords;
    public final boolean nonPersonalized;
    public final String publisherId;
    public final boolean debug;
    public final String appId;
    public final String adUnitId;

    public final boolean childDirected;

    public RequestBundleBuilder(boolean testMode, boolean verbose, String adUnitId, boolean debug, boolean nonPersonalized, boolean childDirected, String mediationName, ArrayList<String> keywords, String sdkVersion, String contentUrl, String appId, boolean limited, String publisherId, long timestamp) {
        this.testMode = testMode;
        this.verbose = verbose;
        this.adUnitId = adUnitId;
        this.debug = debug;
        this.nonPersonalized = nonPersonalized;
        this.childDirected = childDirected;
        this.mediationName = mediationName;
        this.keywords = keywords;
        this.sdkVersion = sdkVersion;
        this.contentUrl = contentUrl;
        this.appId = appId;
        this.limited = limited;
        this.publisherId = publisherId;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Bundle; anything else raises ClassCastException before any value
        // is written.
        Bundle bundle = (Bundle) obj;
        bundle.putBoolean(NPStringFog.decode(""), this.testMode);
        bundle.putBoolean(NPStringFog.decode(""), this.verbose);
        bundle.putString(NPStringFog.decode(""), this.adUnitId);
        bundle.putBoolean(NPStringFog.decode(""), this.debug);
        bundle.putBoolean(NPStringFog.decode(""), this.nonPersonalized);
        bundle.putBoolean(NPStringFog.decode(""), this.childDirected);
        bundle.putString(NPStringFog.decode(""), this.mediationName);
        // keywords must be non-null; an empty list is left out entirely rather than stored as an
        // empty array.
        if (!this.keywords.isEmpty()) {
            bundle.putStringArrayList(NPStringFog.decode(""), this.keywords);
        }
        bundle.putString(NPStringFog.decode(""), this.sdkVersion);
        bundle.putString(NPStringFog.decode(""), this.publisherId);
        Bundle orCreateBundle = BundleUtils.getOrCreateBundle(bundle, NPStringFog.decode(""));
        // Each nested bundle is put back under its key right after it is fetched or created, so a
        // newly created one is attached to its parent before the next values are written into it.
        bundle.putBundle(NPStringFog.decode(""), orCreateBundle);
        orCreateBundle.putString(NPStringFog.decode(""), this.appId);
        orCreateBundle.putLong(NPStringFog.decode(""), this.timestamp);
        Bundle orCreateBundle2 = BundleUtils.getOrCreateBundle(orCreateBundle, NPStringFog.decode(""));
        orCreateBundle.putBundle(NPStringFog.decode(""), orCreateBundle2);
        orCreateBundle2.putBoolean(NPStringFog.decode(""), this.limited);
        // TextUtils.isEmpty treats null and "" alike, so the content bundle is touched only for a
        // real URL; it sits beside the limited bundle, not inside it.
        if (!TextUtils.isEmpty(this.contentUrl)) {
            Bundle orCreateBundle3 = BundleUtils.getOrCreateBundle(orCreateBundle, NPStringFog.decode(""));
            orCreateBundle.putBundle(NPStringFog.decode(""), orCreateBundle3);
            orCreateBundle3.putString(NPStringFog.decode(""), this.contentUrl);
        }
    }
}
