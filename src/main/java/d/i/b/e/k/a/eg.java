package d.i.b.e.k.a;

import app.ads.internal.ProtoBase;
import app.ads.mediation.MediationAdData;

/** A mediated native ad's mapper, handed over Binder ({@link kf}). */
public final class eg extends ProtoBase implements kf {
    public final MediationAdData a;

    public eg(MediationAdData mapper) {
        super("");
        this.a = mapper;
    }
}
