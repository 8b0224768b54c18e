/*
 * Client-side Binder proxy for a remote ad object. Each method writes its arguments into a data
 * parcel from obtainData, sends a fixed transaction code and, for getters, reads one value from
 * the reply. Getters use transactWithReply and recycle the reply after reading; setters and
 * destroy use transactNoResult and read nothing back. Returned binders are turned into interfaces
 * through asInterface helpers or C1, so callers never see raw IBinders. Each code must match the
 * remote side: for example, 2 returns the mediation name, 10 destroys the object and 22 passes
 * three objects.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class RemoteAdsProxy extends ProxyBase implements IInterface {


   public RemoteAdsProxy(IBinder binder) {
      super(binder, NPStringFog.decode(""));
   }

   public final d.i.b.e.h.a getContextWrapper() {
      // The binder is read before the reply is recycled, since a recycled parcel can be reused and
      // must not be read.
      Parcel reply = transactWithReply(18, obtainData());
      d.i.b.e.h.a wrapper = d.i.b.e.h.a.a_2.C1(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }

   public final AdInfoSource getResponseInfo() {
      Parcel reply = transactWithReply(19, obtainData());
      AdInfoSource source = AdInfoSourceStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return source;
   }

   public final d.i.b.e.h.a getAppContext() {
      Parcel reply = transactWithReply(20, obtainData());
      d.i.b.e.h.a wrapper = d.i.b.e.h.a.a_2.C1(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }

   public final d.i.b.e.h.a getOverlay() {
      Parcel reply = transactWithReply(21, obtainData());
      d.i.b.e.h.a wrapper = d.i.b.e.h.a.a_2.C1(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }

   /**
    * The receiver reads these three objects positionally, so they must be written in this order.
    */
   public final void setCallbacks(d.i.b.e.h.a first, d.i.b.e.h.a second, d.i.b.e.h.a third) {
      Parcel data = obtainData();
      ParcelUtils.writeStrongInterface(data, first);
      ParcelUtils.writeStrongInterface(data, second);
      ParcelUtils.writeStrongInterface(data, third);
      // No reply is read, so the remote side cannot return a result to the caller.
      transactNoResult(22, data);
   }

   public final Bundle getExtras() {
      Parcel reply = transactWithReply(15, obtainData());
      Bundle extras = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
      reply.recycle();
      return extras;
   }

   public final void setViewObject(d.i.b.e.h.a view) {
      Parcel data = obtainData();
      ParcelUtils.writeStrongInterface(data, view);
      transactNoResult(11, data);
   }

   public final String getMediationName() {
      Parcel reply = transactWithReply(2, obtainData());
      String value = reply.readString();
      reply.recycle();
      return value;
   }

   public final List getImages() {
      Parcel reply = transactWithReply(3, obtainData());
      // Returns the raw ArrayList read from the reply; element types are not checked here.
      ArrayList images = ParcelUtils.readList(reply);
      reply.recycle();
      return images;
   }

   public final AdAdapter getPropertyHolder() {
      Parcel reply = transactWithReply(17, obtainData());
      AdAdapter adapter = BinderAdapterFactory.asInterface(reply.readStrongBinder());
      reply.recycle();
      return adapter;
   }

   public final String getBody() {
      Parcel reply = transactWithReply(4, obtainData());
      String value = reply.readString();
      reply.recycle();
      return value;
   }

   public final String getCallToAction() {
      Parcel reply = transactWithReply(8, obtainData());
      String value = reply.readString();
      reply.recycle();
      return value;
   }

   public final String getAdvertiser() {
      Parcel reply = transactWithReply(6, obtainData());
      String value = reply.readString();
      reply.recycle();
      return value;
   }

   public final void destroy() {
      // Code 10 sends an empty data parcel, so the remote side receives no arguments.
      transactNoResult(10, obtainData());
   }

   public final boolean isLoaded() {
      Parcel reply = transactWithReply(13, obtainData());
      // Codes 13 and 14 both return booleans, and both are read with the same helper.
      boolean value = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return value;
   }

   public final void setView(d.i.b.e.h.a view) {
      Parcel data = obtainData();
      ParcelUtils.writeStrongInterface(data, view);
      transactNoResult(16, data);
   }

   public final double getStarRating() {
      Parcel reply = transactWithReply(7, obtainData());
      // The star rating comes back as a double and is the only value read from the reply.
      double value = reply.readDouble();
      reply.recycle();
      return value;
   }

   public final void trackView(d.i.b.e.h.a view) {
      Parcel data = obtainData();
      ParcelUtils.writeStrongInterface(data, view);
      transactNoResult(12, data);
   }

   public final AdOverlayListener getVideoReference() {
      Parcel reply = transactWithReply(5, obtainData());
      // Code 5 returns a binder, which is wrapped as an AdOverlayListener.
      AdOverlayListener listener = AdOverlayListenerStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return listener;
   }

   public final String getStore() {
      Parcel reply = transactWithReply(9, obtainData());
      String value = reply.readString();
      reply.recycle();
      return value;
   }

   public final boolean isInitialized() {
      Parcel reply = transactWithReply(14, obtainData());
      boolean value = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return value;
   }
}
