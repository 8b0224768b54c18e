package d.i.b.e.k.a;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** An ad request as a legacy banner or interstitial adapter reads it: the targeting and the test mode. */
public final class mf {
    public final Date birthday;
    public final int gender;
    public final Set<String> keywords;
    public final Location location;
    public final boolean isTesting;
    public final int childDirectedTreatment;
    public final boolean designedForFamilies;
    public final int underAgeTreatment;
    public final String maxAdContentRating;

    public mf(Date birthday, int gender, Set<String> keywords, Location location, boolean isTesting,
            int childDirectedTreatment, boolean designedForFamilies, int underAgeTreatment, String maxAdContentRating) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.isTesting = isTesting;
        this.childDirectedTreatment = childDirectedTreatment;
        this.designedForFamilies = designedForFamilies;
        this.underAgeTreatment = underAgeTreatment;
        this.maxAdContentRating = maxAdContentRating;
    }
}
