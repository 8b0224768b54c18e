package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.AbstractSafeParcelable;

/** One logged event as it crosses to the analytics service: name, parameters, origin and time. */
public final class EventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new MetricRecordWriter();
    public final String name;
    public final EventBundle params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, EventBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public EventParcel(EventParcel event, long timestamp) {
        this(event.name, event.params, event.origin, timestamp);
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        MetricRecordWriter.write(this, parcel, flags);
    }
}
