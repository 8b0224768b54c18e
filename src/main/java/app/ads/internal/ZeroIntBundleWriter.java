/*
 * Stateless filler that puts the int 0 under one fixed key in the Bundle it receives; ZERO_WRITER
 * is a shared instance for reuse, and a non-Bundle argument fails the cast.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class ZeroIntBundleWriter implements BundleFiller2 {
    public static final BundleFiller2 ZERO_WRITER = new ZeroIntBundleWriter();

    @Override // app.ads.internal.BundleFiller2
    public final void fill(Object obj) {
        ((Bundle) obj).putInt(NPStringFog.decode(""), 0);
    }
}
