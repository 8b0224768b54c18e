package app.ads.internal;

import android.os.Bundle;

/** A request of the services app's signal-program service. */
public final class SessionRequest extends BundleParcel {
    public static final Creator<SessionRequest> CREATOR = creator(SessionRequest::new, SessionRequest[]::new);

    public SessionRequest(Bundle values) {
        super(values);
    }
}
