/*
 * Deferred writer that copies four strings and an optional timestamp into the Bundle handed to
 * accept.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class BundleParams implements BundleConsumer {

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final Long timestamp;

    public BundleParams(String firstValue, String secondValue, String thirdValue, String fourthValue, Long timestamp) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object target) {
        // The target must be a Bundle; any other object fails here with a ClassCastException
        // before anything is written.
        Bundle bundle = (Bundle) target;

        BundleUtils.putString(bundle, NPStringFog.decode(""), firstValue);
        BundleUtils.putString(bundle, NPStringFog.decode(""), secondValue);
        BundleUtils.putString(bundle, NPStringFog.decode(""), thirdValue);
        BundleUtils.putString(bundle, NPStringFog.decode(""), fourthValue);
        // A null timestamp leaves its key absent, because putLong needs an unboxed long and
        // unboxing null would throw.
        if (timestamp != null) {
            bundle.putLong(NPStringFog.decode(""), timestamp);
        }
    }
}
