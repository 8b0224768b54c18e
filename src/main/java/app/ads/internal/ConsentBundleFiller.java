/*
 * When accepted, it writes the two flags of a ConsentState into a destination Bundle as booleans.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class ConsentBundleFiller implements BundleConsumer {
   public final ConsentState consent;

   public ConsentBundleFiller(ConsentState consent) {
      this.consent = consent;
   }

   @Override
   public final void accept(Object dest) {
      Bundle bundle = (Bundle)dest;
      // A null consent leaves the destination untouched rather than writing false for both flags.
      if (this.consent != null) {
         boolean primary = this.consent.primaryFlag();
         bundle.putBoolean(NPStringFog.decode(""), primary);
         boolean secondary = this.consent.secondaryFlag();
         bundle.putBoolean(NPStringFog.decode(""), secondary);
      }
   }
}
