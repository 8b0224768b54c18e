/*
 * Consumer that nests a fixed bundle inside the bundle it is given, under a single key. It skips
 * the write when the fixed bundle is empty, so no empty entry is added. The ConfigHolder argument
 * is not stored.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class BundleMergeAction implements BundleConsumer {
    public final Bundle bundle;

    public BundleMergeAction(Bundle bundle, ConfigHolder configHolder) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle2 = (Bundle) obj;
        if (!this.bundle.isEmpty()) {
            bundle2.putBundle(NPStringFog.decode(""), this.bundle);
        }
    }
}
