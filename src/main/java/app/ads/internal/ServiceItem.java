package app.ads.internal;

import android.os.Bundle;

/** Parcel of the response of one mediation adapter, in a response info. */
public final class ServiceItem extends BundleParcel {
    public static final Creator<ServiceItem> CREATOR = creator(ServiceItem::new, ServiceItem[]::new);

    public ServiceItem(Bundle values) {
        super(values);
    }
}
