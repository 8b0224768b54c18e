package app.ads.internal;

import android.os.Bundle;

/** The request of a signal service's call. */
public class RequestParcel extends BundleParcel {
    public static final Creator<RequestParcel> CREATOR = creator(RequestParcel::new, RequestParcel[]::new);

    public RequestParcel(Bundle values) {
        super(values);
    }
}
