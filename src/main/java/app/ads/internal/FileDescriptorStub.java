/*
 * Handles incoming binder transactions. Code 1 reads a typed ParcelFileDescriptor from the
 * incoming parcel and passes it to receiveFileDescriptor, and every other code returns false as
 * unhandled.
 */
package app.ads.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import obfuse.NPStringFog;

public abstract class FileDescriptorStub extends ProtoBase implements FileDescriptorReceiver {
   public FileDescriptorStub() {
      super(NPStringFog.decode(""));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel into, Parcel at, int kinds) {
      if (code != 1) {
         return false;
      } else {
         // Unlike StringStub, this writes nothing to the reply parcel.
         receiveFileDescriptor(ParcelUtils.readTyped(into, ParcelFileDescriptor.CREATOR));
         return true;
      }
   }
}
