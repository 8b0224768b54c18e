/*
 * Bundle consumer that stores one fixed string under a single key; the argument must be a Bundle,
 * or the cast throws ClassCastException.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class StringBundleWriter2 implements BundleConsumer {
    public final String value;

    public StringBundleWriter2(String str) {
        this.value = str;
    }

    @Override // app.ads.internal.BundleConsumer
    public final void accept(Object obj) {
        ((Bundle) obj).putString(NPStringFog.decode(""), this.value);
    }
}
