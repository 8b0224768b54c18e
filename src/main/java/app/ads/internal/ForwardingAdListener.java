/*
 * Relays an adapter's load failure to an AdCallback. It logs the class name of the owner's adapter
 * together with the error's code, domain and message, then calls three failure methods on the
 * delegate in order. A RemoteException from any of those calls is logged and skips the calls after
 * it.
 */
package app.ads.internal;

import android.os.RemoteException;

import app.ads.AdErrorInfo;
import d.i.b.e.k.a.uf;
import ads.mediation.LoadCallback;

import obfuse.NPStringFog;

public final class ForwardingAdListener implements LoadCallback {
   public final uf owner;
   public final AdCallback delegate;

   public ForwardingAdListener(uf owner, AdCallback delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final void onFailure(AdErrorInfo error) {
      try {
         // Only the canonical class name of the object returned by uf.K7 for the owner is used.
         String adapterClass = uf.K7(this.owner).getClass().getCanonicalName();
         int reason = error.getCode();
         String domain = error.getDomain();
         String message = error.getMessage();
         // String.valueOf turns a null class name, domain or message into text, so these lengths
         // cannot throw.
         StringBuilder builder = new StringBuilder(String.valueOf(adapterClass).length() + 87 + String.valueOf(domain).length() + String.valueOf(message).length());
         String log = builder.append(adapterClass).append(NPStringFog.decode("")).append(reason).append(NPStringFog.decode("")).append(domain).append(NPStringFog.decode("")).append(message).toString();
         LogUtil.logDebug(log);
         // The calls go from the full error, to the code with the domain, to the code alone. Each
         // receives values read again from the same error.
         this.delegate.onAdFailedToLoadWithError(error.getError());
         this.delegate.onAdFailedToLoadWithDetails(error.getCode(), error.getDomain());
         int value = error.getCode();
         this.delegate.onAdFailedToLoad(value);
      } catch (RemoteException e) {
         String message = NPStringFog.decode("");
         LogUtil.logErrorWithThrowable(message, e);
      }
   }
}
