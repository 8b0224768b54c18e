/*
 * Presents a d8 native ad through the d.i.b.e.a.c0.a API. The constructor reads the image list, a
 * second asset list, the main image and the z() object once, keeping them in b, e, c and d_4. The
 * text, rating and response getters instead call d8 on every use. Each remote call sits in its own
 * try block, so a RemoteException goes to qp.d and only that value falls back to null or stays
 * empty. The rest of the object stays usable.
 */
package d.i.b.e.k.a;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class zh extends d.i.b.e.a.c0.a {
    public final d.i.b.e.a.c0.a.a_2 d_4;
    /**
     * Filled through a raw-List cast with w0 wrappers, since the wildcard element type does not
     * allow adding directly.
     */
    public final List<?> e = new ArrayList();
    public final List<d.i.b.e.a.c0.a.b_2> b = new ArrayList();
    /**
     * Main image. It is null when d8 has none or when reading it failed.
     */
    public final yh c;
    public final d8 a;

    public zh(d8 sourceAd) {
        super();
        String errorMessage = NPStringFog.decode("");
        this.a = sourceAd;
        xh adChoices = null;
        try {
            // keeps the RemoteException handler reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            List list = sourceAd.d();
            // A null list leaves b empty, as does a failing d() call. Items that are not IBinder,
            // or that k6.G7 turns into null, are skipped.
            if (list != null) {
                for (Object item : list) {
                    l6 image;
                    if (item instanceof IBinder) {
                        image = k6.G7((IBinder) item);
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.b.add(new yh(image));
                    }
                }
            }
        } catch (RemoteException e) {
            qp.d(errorMessage, e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            List list = this.a.J();
            if (list != null) {
                for (Object item : list) {
                    v0 asset;
                    if (item instanceof IBinder) {
                        // Same filtering as the image loop, using u0.G7 and w0 wrappers.
                        asset = u0.G7((IBinder) item);
                    } else {
                        asset = null;
                    }
                    if (asset != null) {
                        ((List) this.e).add(new w0(asset));
                    }
                }
            }
        } catch (RemoteException e) {
            qp.d(errorMessage, e);
        }
        yh mainImage;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            l6 image = this.a.v();
            if (image != null) {
                mainImage = new yh(image);
            } else {
                mainImage = null;
            }
        } catch (RemoteException e) {
            qp.d(errorMessage, e);
            mainImage = null;
        }
        this.c = mainImage;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // z() is called twice, once to test and once to wrap, so an xh is built only for a
            // non-null result.
            if (this.a.z() != null) {
                adChoices = new xh(this.a.z());
            }
        } catch (RemoteException e) {
            qp.d(errorMessage, e);
        }
        this.d_4 = adChoices;
    }

    @Override
    public final String a() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Not cached: each call goes to d8 again, and a failure yields null. The other string
            // getters behave the same way.
            return this.a.w();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String b() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.a.g();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String c() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.a.k();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String d() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.a.c();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final d.i.b.e.a.c0.a.b_2 e() {
        return this.c;
    }

    @Override
    public final List<d.i.b.e.a.c0.a.b_2> f() {
        return this.b;
    }

    @Override
    public final d.i.b.e.a.n_2 g() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Same double-call pattern as z() in the constructor, wrapping a non-null D() result
            // in g2.
            if (this.a.D() != null) {
                return new g2(this.a.D());
            }
            return null;
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String h() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.a.l();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final d.i.b.e.a.r i() {
        j1 responseInfo;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            responseInfo = this.a.P();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            responseInfo = null;
        }
        // responseInfo is null after a failure and is still passed to d.i.b.e.a.r.d.
        return d.i.b.e.a.r.d(responseInfo);
    }

    @Override
    public final Double j() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            double value = this.a.h();
            // A value of -1.0 from h() means no value and becomes null. Any other value, for
            // example 4.5, is returned boxed.
            if (value == -1.0d) {
                return null;
            }
            return Double.valueOf(value);
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String k() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            return this.a.x();
        } catch (RemoteException e) {
            qp.d(NPStringFog.decode(""), e);
            return null;
        }
    }
}
