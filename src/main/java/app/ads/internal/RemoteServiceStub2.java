/*
 * Gives callers a RemoteService for an IBinder: a null binder yields null, and otherwise
 * asInterface prefers the binder's own local interface before building a NotifierProxy. The
 * protected constructor passes null up to ProtoBase.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public abstract class RemoteServiceStub2 extends ProtoBase implements RemoteService {
   public static RemoteService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         // Same-process callers get the local object, others a proxy
         IInterface localInterface = binder.queryLocalInterface(NPStringFog.decode(""));
         if (localInterface instanceof RemoteService) {
            return (RemoteService)localInterface;
         } else {
            return new NotifierProxy(binder);
         }
      }
   }

   protected RemoteServiceStub2() {
      super(null);
   }
}
