/*
 * Bundle consumer that stores one string, fixed at construction, under a constant key in the
 * Bundle it receives.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class BundleStringWriter implements BundleConsumer {
    public final String stringValue;
    public BundleStringWriter(String str) {
        this.stringValue = str;
    }
    @Override
    public final void accept(Object obj) {
        String str = this.stringValue;
        ((Bundle) obj).putString(NPStringFog.decode(""), str);
    }
    
}
