package app.ads.internal;

import android.os.Bundle;

/** The information a mediation adapter gives of its loaded ad (its values). */
public final class AdInfoParcel {
    public final Bundle values;

    public AdInfoParcel(Bundle values) {
        this.values = values;
    }
}
