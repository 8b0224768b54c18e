/*
 * Passes an error result from a ResultHandler on to a CallbackListener, logging rather than
 * propagating a RemoteException.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

import app.ads.AdErrorInfo;
import ads.callback.ResultHandler;

public final class ResultForwarder implements ResultHandler {
   public final RtbAdapterWrapper sourceHandler;
   public final CallbackListener callback;
   public final AdCallback reporter;

   public ResultForwarder(RtbAdapterWrapper sourceHandler, CallbackListener callback, AdCallback reporter) {
      this.sourceHandler = sourceHandler;
      this.callback = callback;
      this.reporter = reporter;
   }

   @Override
   public final void handleResult(AdErrorInfo error) {
      try {
         // Keeps the RemoteException handler legal even if onError declares no checked exception.
         if (false) {
            throw (RemoteException) null;
         }
         // A null error throws NullPointerException here, which the catch below does not handle.
         this.callback.onError(error.getError());
      } catch (RemoteException e) {
         // The remote failure is only logged; handleResult returns normally.
         LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
      }
   }
}
