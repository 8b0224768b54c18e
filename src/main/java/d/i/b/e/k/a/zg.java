/*
 * Receives an ad error and passes adErrorInfo.d() to e on the hg listener given to the
 * constructor. A RemoteException from that call goes to qp.d rather than propagating.
 */
package d.i.b.e.k.a;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class zg implements d.i.b.e.a.b0.d_2 {
    public final bf b;
    public final hg a;

    public zg(fh owner, hg callbackListener, bf adCallback) {
        this.a = callbackListener;
        this.b = adCallback;
    }

    @Override
    public final void a(d.i.b.e.a.a adErrorInfo) {
        try {
            // keeps the RemoteException handler reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            this.a.e(adErrorInfo.d());
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
        }
    }
}
