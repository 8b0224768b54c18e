/*
 * Binder stub that handles only transaction code 1. That code reads nothing from the input parcel,
 * calls notifyListeners and writes a no-exception reply before returning true. Any other code
 * returns false with no reply written.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class NotifierStub extends ProtoBase implements Notifier {
  public NotifierStub() {
    super(NPStringFog.decode(""));
  }

  @Override
  public final boolean dispatchTransaction(
      final int transactionCode, final Parcel inputParcel, final Parcel outputParcel, final int flags) {
    switch (transactionCode) {
      case 1:
        {
          notifyListeners();
          outputParcel.writeNoException();
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
