/*
 * Writes the ad request parameters captured at construction into a Bundle, some at the top level
 * and some two bundles deep.
 */
package app.ads.internal;

import android.os.Bundle;
import android.text.TextUtils;

import obfuse.NPStringFog;

public final class AdRequestBundler implements BundleConsumer {
    public final String keyword;
    public final int maxAdSize;
    public final int minAdSize;
    public final int adCount;
    public final boolean isTest;
    public final int priority;

    public AdRequestBundler(String keyword, int maxAdSize, int minAdSize, int adCount, boolean isTest, int priority) {
        this.keyword = keyword;
        this.maxAdSize = maxAdSize;
        this.minAdSize = minAdSize;
        this.adCount = adCount;
        this.isTest = isTest;
        this.priority = priority;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        String keyword = this.keyword;
        // The keyword is written only when non-empty; TextUtils.isEmpty is also true for null.
        BundleUtils.putOptionalString(bundle, NPStringFog.decode(""), keyword, !TextUtils.isEmpty(keyword));
        Integer maxAdSizeValue = this.maxAdSize;
        int maxAdSize = this.maxAdSize;
        // -2 marks maxAdSize as unset, so a value of -2 skips the key while 0 is still written.
        BundleUtils.putOptionalInt(bundle, NPStringFog.decode(""), maxAdSizeValue, maxAdSize != -2);
        bundle.putInt(NPStringFog.decode(""), this.minAdSize);
        bundle.putInt(NPStringFog.decode(""), this.adCount);
        String outerKey = NPStringFog.decode("");
        // The nested bundle comes from BundleUtils and is put back under the same key, so it is
        // attached to the parent whichever way it was obtained; the inner level repeats this.
        Bundle outerBundle = BundleUtils.getOrCreateBundle(bundle, outerKey);
        bundle.putBundle(outerKey, outerBundle);
        String innerKey = NPStringFog.decode("");
        Bundle innerBundle = BundleUtils.getOrCreateBundle(outerBundle, innerKey);
        outerBundle.putBundle(innerKey, innerBundle);
        innerBundle.putInt(NPStringFog.decode(""), this.priority);
        innerBundle.putBoolean(NPStringFog.decode(""), this.isTest);
    }
}
