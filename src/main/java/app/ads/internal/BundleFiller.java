/*
 * When accepted, it copies a stored name, a stored value and a nested extras Bundle into a
 * destination Bundle under three fixed keys.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class BundleFiller implements BundleConsumer {
   public final Bundle extras;
   public final String name;
   public final String value;

   /**
    * The AccessMarker argument is not stored or used.
    */
   public BundleFiller(String name, String value, Bundle extras, AccessMarker marker) {
      this.name = name;
      this.value = value;
      this.extras = extras;
   }

   @Override
   public final void accept(Object dest) {
      // The destination must be a Bundle, because any other object makes this cast throw.
      Bundle bundle = (Bundle)dest;
      String str = this.name;
      bundle.putString(NPStringFog.decode(""), str);
      str = this.value;
      bundle.putString(NPStringFog.decode(""), str);
      bundle.putBundle(NPStringFog.decode(""), this.extras);
   }
}
