/*
 * Receiving side of a binder interface for ValueHolder: code 1 replies with getLabel's string and
 * code 2 with getCount's int, each after writeNoException. Any other code returns false, marking
 * the call as not handled.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class ValueBinderStub extends ProtoBase implements ValueHolder {
    public ValueBinderStub() {
        super(NPStringFog.decode(""));
    }

    @Override // app.ads.internal.ProtoBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                String label = getLabel();
                parcel2.writeNoException();
                parcel2.writeString(label);
                return true;
            case 2:
                int count = getCount();
                parcel2.writeNoException();
                parcel2.writeInt(count);
                return true;
            default:
                return false;
        }
    }
}
