/*
 * Dispatches incoming binder transactions by code to the u6 methods that concrete subclasses
 * implement. Codes 2 to 19 are handled, and each writes a no-exception header followed by any
 * result. Codes 14 to 16 first read an optional Bundle argument from data. Any other code returns
 * false so it is not treated as handled.
 */
package d.i.b.e.k.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import obfuse.NPStringFog;

public abstract class t6 extends app.ads.internal.ProtoBase implements u6 {
    public t6() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each method runs before writeNoException, so if it throws, the header written here is
        // never reached.
        switch (code) {
            case 2: {
                IInterface result = u();
                reply.writeNoException();
                // Interface results are written through nq2.f, Bundles through nq2.e and booleans
                // through nq2.b, while strings, lists and doubles use Parcel directly.
                nq2.f(reply, result);
                return true;
            }
            case 3: {
                String text = y();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 4: {
                List list = f();
                reply.writeNoException();
                reply.writeList(list);
                return true;
            }
            case 5: {
                String text = c();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 6: {
                IInterface result = d();
                reply.writeNoException();
                nq2.f(reply, result);
                return true;
            }
            case 7: {
                String text = g();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 8: {
                double number = v();
                reply.writeNoException();
                reply.writeDouble(number);
                return true;
            }
            case 9: {
                String text = k();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 10: {
                String text = w();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 11: {
                Bundle bundle = h();
                reply.writeNoException();
                nq2.e(reply, bundle);
                return true;
            }
            // Code 12 returns nothing, so only the header is written.
            case 12:
                x();
                reply.writeNoException();
                return true;
            case 13: {
                IInterface result = l();
                reply.writeNoException();
                nq2.f(reply, result);
                return true;
            }
            case 14:
                // The Bundle is read with nq2.c and Bundle.CREATOR. Codes 15 and 16 read their
                // argument the same way.
                X(nq2.c(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 15: {
                // Only code 15 returns a value from a Bundle call: the boolean from n0.
                boolean handled = n0(nq2.c(data, Bundle.CREATOR));
                reply.writeNoException();
                nq2.b(reply, handled);
                return true;
            }
            case 16:
                j0(nq2.c(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 17: {
                IInterface result = z();
                reply.writeNoException();
                nq2.f(reply, result);
                return true;
            }
            case 18: {
                IInterface result = q();
                reply.writeNoException();
                nq2.f(reply, result);
                return true;
            }
            case 19: {
                String text = A();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            // Returning false, including for code 1, reports the transaction as not handled here.
            default:
                return false;
        }
    }
}
