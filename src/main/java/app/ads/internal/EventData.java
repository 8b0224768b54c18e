package app.ads.internal;

import android.os.Bundle;

/** An event that an ad reports to its event service. */
public final class EventData extends BundleParcel {
    public static final Creator<EventData> CREATOR = creator(EventData::new, EventData[]::new);

    public EventData(Bundle values) {
        super(values);
    }
}
