package app.ads.internal;

import android.os.Bundle;

/** The info that the services app's signal-program service answers. */
public final class InfoResponse extends BundleParcel {
    public static final Creator<InfoResponse> CREATOR = creator(InfoResponse::new, InfoResponse[]::new);

    public InfoResponse(Bundle values) {
        super(values);
    }
}
