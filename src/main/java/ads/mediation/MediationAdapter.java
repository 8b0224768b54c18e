package ads.mediation;

/** A mediation network's adapter class, whose network extras an ad request carries. */
public interface MediationAdapter {
}
