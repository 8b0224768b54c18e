package app.ads.internal;

import android.os.Bundle;

/** What a mediated ad's callback hears of its rendering. */
public final class AdCallbackPayload extends BundleParcel {
    public static final Creator<AdCallbackPayload> CREATOR = creator(AdCallbackPayload::new, AdCallbackPayload[]::new);

    public AdCallbackPayload(Bundle values) {
        super(values);
    }
}
