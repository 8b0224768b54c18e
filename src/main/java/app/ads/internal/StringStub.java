/*
 * A binder stub that sends transaction code 2 to onSuccess and code 3 to onFailure with a string
 * read from the incoming parcel. Code 4 goes to onError with a typed AdError, and code 1 or any
 * unknown code returns false.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class StringStub extends ProtoBase implements StatusListener {
   public StringStub() {
      super(NPStringFog.decode(""));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel from, Parcel to, int kinds) {
      switch(code) {
         case 1:
         default:
            return false;
         case 2:
            this.onSuccess();
            break;
         case 3:
            this.onFailure(from.readString());
            break;
         case 4:
            AdError adError = ParcelUtils.readTyped(from, AdError.CREATOR);
            this.onError(adError);
      }

      // Only the handled codes reach this line, and each writes an empty no-exception reply before
      // returning true.
      to.writeNoException();
      return true;
   }
}
