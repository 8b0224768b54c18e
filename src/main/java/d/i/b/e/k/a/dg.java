package d.i.b.e.k.a;

import java.util.Date;
import java.util.HashSet;

import app.ads.internal.AdRequestParcel;

/** Turns the SDK's ad request into the request that a legacy adapter reads ({@code b}). */
public final class dg {
    private dg() {
    }

    public static mf b(AdRequestParcel request, boolean isTesting) {
        return new mf(request.createdAt == -1 ? null : new Date(request.createdAt), request.gender,
                request.keywords == null ? null : new HashSet<>(request.keywords), request.location, isTesting,
                request.childDirectedTreatment, request.familyFriendly, request.underAgeTreatment, request.maxContentRating);
    }
}
