package d.i.b.e.k.a;

import app.ads.internal.ProtoBase;

/** A mediated interscroller ad, handed over Binder ({@link ef}). */
public final class vf extends ProtoBase implements ef {
    public final d.i.b.e.a.b0.l_2 a;

    public vf(d.i.b.e.a.b0.l_2 ad) {
        super("");
        this.a = ad;
    }
}
