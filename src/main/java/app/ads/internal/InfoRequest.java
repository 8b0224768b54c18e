package app.ads.internal;

import android.os.Bundle;

/** A request for info of the services app's signal-program service. */
public final class InfoRequest extends BundleParcel {
    public static final Creator<InfoRequest> CREATOR = creator(InfoRequest::new, InfoRequest[]::new);

    public InfoRequest(Bundle values) {
        super(values);
    }
}
