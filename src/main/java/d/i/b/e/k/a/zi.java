/*
 * Converts an IBinder into an aj. Null gives null, and an aj found by queryLocalInterface with the
 * descriptor is returned as is. Any other binder is wrapped in a yi.
 */
package d.i.b.e.k.a;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public final class zi extends app.ads.internal.ProtoBase implements aj {
    public static aj G7(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        if (queryLocalInterface instanceof aj) {
            return (aj) queryLocalInterface;
        }
        return new yi(iBinder);
    }

    protected zi() {
        super(null);
    }
}
