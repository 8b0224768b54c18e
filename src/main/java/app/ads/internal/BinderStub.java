/*
 * Unpacks incoming binder transactions by code and hands each one to an abstract handler that
 * subclasses supply. Codes 1 and 2 read only strings, code 3 also reads a Bundle, and any other
 * code is reported as unhandled.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class BinderStub extends ProtoBase implements BinderApi {
    public BinderStub() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        String first;
        // Arguments must be read in the order they were written into the parcel, or they are
        // passed to the wrong parameters.
        switch(code) {
            case 1:
                pushProgressSimple(data.readString(), data.readString());
                break;
            case 2:
                dispatchClick(data.readString());
                break;
            case 3:
                first = data.readString();
                String second = data.readString();
                Bundle extras = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                dispatch(first, second, extras);
                break;
            default:
                return false;
        }

        // Only handled codes write the no-exception header; unknown codes return false and leave
        // the reply untouched.
        reply.writeNoException();
        return true;
    }
}
