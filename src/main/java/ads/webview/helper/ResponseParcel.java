package ads.webview.helper;

import android.os.Bundle;

import app.ads.internal.BundleParcel;

/** The answer of a request to the services app, when it comes as a parcel. */
public final class ResponseParcel extends BundleParcel {
    public static final Creator<ResponseParcel> CREATOR = creator(ResponseParcel::new, ResponseParcel[]::new);

    public ResponseParcel(Bundle values) {
        super(values);
    }
}
