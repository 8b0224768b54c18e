/*
 * Dispatches incoming Binder transactions to CallbackListener methods. Code 1 reads a binder
 * object, 2 a string, 3 an AdError, and 4 a callback binder converted by
 * RemoteCallbackStub.asInterface. Any other code returns false without touching the reply, while
 * handled codes write no exception and return true.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class RemoteStub extends ProtoBase implements CallbackListener {


   public RemoteStub() {
      super(NPStringFog.decode(""));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if(code != 1) {
         if(code != 2) {
            if(code != 3) {
               if(code != 4) {
                  return false;
               }

               this.onCallbackReceived(RemoteCallbackStub.asInterface(data.readStrongBinder()));
            } else {
              onError(ParcelUtils.readParcelable(data, AdError.CREATOR));
            }
         } else {
            this.onMessageReceived(data.readString());
         }
      } else {
         this.onObjectReceived(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
      }

      reply.writeNoException();
      return true;
   }
}
