/*
 * Acknowledges binder transactions 1 and 2 with an empty success reply and returns false for every
 * other code.
 */
package app.ads.internal;

import android.os.Parcel;

import static obfuse.NPStringFog.decode;

public abstract class ListenerStub3 extends ProtoBase implements ListenerInterface {

    public ListenerStub3() {
        super(decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // Code 2 carries one int, which is read and dropped before replying.
            parcel.readInt();
        }
        parcel2.writeNoException();
        return true;
    }
}
