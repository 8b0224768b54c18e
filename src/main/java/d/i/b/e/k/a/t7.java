/*
 * Binder stub for u7. G7 returns null for a null binder, uses a local u7 directly, and wraps any
 * other binder in the s7 proxy. dispatchTransaction accepts only code 1: it reads a binder,
 * converts it to d8 the same way using the b8 proxy, passes it to r7, then writes the header.
 */
package d.i.b.e.k.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class t7 extends app.ads.internal.ProtoBase implements u7 {
    public t7() {
        super(NPStringFog.decode(""));
    }

    public static u7 G7(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(NPStringFog.decode(""));
        if (local instanceof u7) {
            return (u7) local;
        }
        return new s7(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        d8 callback;
        if (binder == null) {
            callback = null;
        } else {
            IInterface local = binder.queryLocalInterface(NPStringFog.decode(""));
            // A null binder gives a null callback, so r7 must accept null.
            callback = local instanceof d8 ? (d8) local : new b8(binder);
        }
        r7(callback);
        reply.writeNoException();
        return true;
    }
}
