/*
 * Client-side binder proxy that turns each method call into one transaction with a fixed code on
 * the remote interface. A call with a result uses transactAndRead and reads one value from the
 * reply: a boolean, a string, a bundle, a list, or a strong binder converted to the matching
 * interface. It recycles the reply afterward. A call without a result writes its ObjectWrapper
 * arguments in order and uses transactAndRecycle. The codes and the argument order must match the
 * remote side exactly, or the reply would be read as the wrong type.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class RemoteProxyClient extends ProxyBase implements IInterface {
  public RemoteProxyClient(IBinder iBinder) {
    super(iBinder, NPStringFog.decode(""));
  }

  public final boolean isReady() {
    // The reply is recycled only after its value has been read, which is why the value is held in
    // a local and returned afterward.
    final Parcel parcel = transactAndRead(11, obtainData());
    boolean isReady = ParcelUtils.readBoolean(parcel);
    parcel.recycle();
    return isReady;
  }

  public final ObjectWrapper getWrappedObject() {
    final Parcel parcel = transactAndRead(20, obtainData());
    ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }

  public final void writeThreeObjects(ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
    final Parcel data = obtainData();
    // The three wrappers are written in parameter order, and the remote side must read them back
    // in that order under code 22.
    ParcelUtils.writeStrongInterface(data, first);
    ParcelUtils.writeStrongInterface(data, second);
    ParcelUtils.writeStrongInterface(data, third);
    transactAndRecycle(22, data);
  }

  public final ObjectWrapper getWrapper() {
    final Parcel parcel = transactAndRead(21, obtainData());
    ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }

  public final Bundle getBundle() {
    final Parcel parcel = transactAndRead(13, obtainData());
    // The Bundle is read through Bundle.CREATOR using the typed-object encoding, so the remote
    // side must write it the same way.
    final Bundle parcelable = ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
    parcel.recycle();
    return parcelable;
  }

  public final String getId() {
    final Parcel parcel = transactAndRead(2, obtainData());
    final String string = parcel.readString();
    parcel.recycle();
    return string;
  }

  public final List getList() {
    final Parcel parcel = transactAndRead(3, obtainData());
    // The list comes back as a raw ArrayList, and its element types are not checked.
    final ArrayList list = ParcelUtils.readArrayList(parcel);
    parcel.recycle();
    return list;
  }

  public final void sendObject(ObjectWrapper object) {
    final Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, object);
    transactAndRecycle(14, data);
  }

  public final AdInfoSource getSubInterface() {
    final Parcel parcel = transactAndRead(19, obtainData());
    // Each sub-interface binder is converted by its own helper: AdInfoSourceStub here,
    // BinderAdapterFactory for code 16 and AdOverlayListenerStub for code 5.
    AdInfoSource asInterface = AdInfoSourceStub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return asInterface;
  }

  public final String getName() {
    final Parcel parcel = transactAndRead(4, obtainData());
    final String string = parcel.readString();
    parcel.recycle();
    return string;
  }

  public final void close() {
    // Sends code 8 with an empty request, and no reply value is read.
    transactAndRecycle(8, obtainData());
  }

  public final String getToken() {
    final Parcel parcel = transactAndRead(6, obtainData());
    final String string = parcel.readString();
    parcel.recycle();
    return string;
  }

  public final AdAdapter getRemote() {
    final Parcel parcel = transactAndRead(16, obtainData());
    AdAdapter remote = BinderAdapterFactory.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return remote;
  }

  public final boolean isEnabled() {
    final Parcel parcel = transactAndRead(12, obtainData());
    boolean isEnabled = ParcelUtils.readBoolean(parcel);
    parcel.recycle();
    return isEnabled;
  }

  public final void registerObject(ObjectWrapper object) {
    final Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, object);
    // Same single-wrapper encoding as sendObject and unregisterObject; only the transaction code,
    // 10 here, tells the remote side which operation to run.
    transactAndRecycle(10, data);
  }

  public final ObjectWrapper getObject() {
    final Parcel parcel = transactAndRead(15, obtainData());
    ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }

  public final void unregisterObject(ObjectWrapper object) {
    final Parcel data = obtainData();
    ParcelUtils.writeStrongInterface(data, object);
    transactAndRecycle(9, data);
  }

  public final AdOverlayListener getStub() {
    final Parcel parcel = transactAndRead(5, obtainData());
    AdOverlayListener listener = AdOverlayListenerStub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return listener;
  }

  public final String getVersion() {
    final Parcel parcel = transactAndRead(7, obtainData());
    final String string = parcel.readString();
    parcel.recycle();
    return string;
  }
}
