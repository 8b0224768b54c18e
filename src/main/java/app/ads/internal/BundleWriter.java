/*
 * Puts the wrapped Bundle inside the Bundle given to accept under a fixed key. Any argument that
 * is not a Bundle fails the cast.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class BundleWriter implements BundleConsumer {
    public final Bundle bundle;

    public BundleWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object object) {
        Bundle bundle = this.bundle;
        ((Bundle) object).putBundle(NPStringFog.decode(""), bundle);
    }
}
