/*
 * Stateless consumer that sets one boolean entry to true in a given Bundle.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class TrueBundleSetter implements BundleConsumer {
   /**
    * One shared instance suffices since the class holds no state.
    */
   public static final BundleConsumer INSTANCE = new TrueBundleSetter();

   @Override
   public final void accept(Object bundle) {
      ((Bundle)bundle).putBoolean(NPStringFog.decode(""), true);
   }
}
