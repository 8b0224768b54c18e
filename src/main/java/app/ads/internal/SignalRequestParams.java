/*
 * Fills a given bundle with request parameters at three levels. The top level gets the app id, a
 * fixed true flag, a config string, and the width, height and density. A nested bundle gets four
 * booleans, and a bundle nested one level further gets three build strings.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class SignalRequestParams implements BundleConsumer {
    public final String appId;
    public final boolean ignoreConsent;
    public final boolean debugMode;
    public final boolean userConsent;
    public final int width;
    public final int height;
    public final int density;

    public SignalRequestParams(boolean ignoreConsent, boolean debugMode, String appId, boolean userConsent, int width, int height, int density) {
        this.ignoreConsent = ignoreConsent;
        this.debugMode = debugMode;
        this.appId = appId;
        this.userConsent = userConsent;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putString(NPStringFog.decode(""), this.appId);
        bundle.putBoolean(NPStringFog.decode(""), true);
        String signalConfig = Config.getInstance().get(ConfigFlags.SIGNAL_CONFIG);
        bundle.putString(NPStringFog.decode(""), signalConfig);
        bundle.putInt(NPStringFog.decode(""), this.width);
        bundle.putInt(NPStringFog.decode(""), this.height);
        bundle.putInt(NPStringFog.decode(""), this.density);
        String innerKey = NPStringFog.decode("");
        // Whatever getOrCreateBundle returns is filled and then written back under the same key.
        // The entries therefore end up in bundle whether an existing or a new nested bundle came
        // back.
        Bundle orCreateBundle = BundleUtils.getOrCreateBundle(bundle, innerKey);
        // This boolean comes from the global feature flag, read each time accept runs, not from a
        // constructor argument.
        orCreateBundle.putBoolean(NPStringFog.decode(""), FeatureFlags.ENABLED.get().booleanValue());
        orCreateBundle.putBoolean(NPStringFog.decode(""), this.ignoreConsent);
        orCreateBundle.putBoolean(NPStringFog.decode(""), this.debugMode);
        orCreateBundle.putBoolean(NPStringFog.decode(""), this.userConsent);
        bundle.putBundle(innerKey, orCreateBundle);
        String buildKey = NPStringFog.decode("");
        // Same pattern one level deeper: the build bundle is attached to the nested bundle, not to
        // the top-level one.
        Bundle orCreateBundle2 = BundleUtils.getOrCreateBundle(orCreateBundle, buildKey);
        // Of the three build strings, the first and last are empty and the middle one is fixed to
        // dev.
        orCreateBundle2.putString(NPStringFog.decode(""), "");
        orCreateBundle2.putString(NPStringFog.decode(""), "dev");
        orCreateBundle2.putString(NPStringFog.decode(""), "");
        orCreateBundle.putBundle(buildKey, orCreateBundle2);
    }
}
