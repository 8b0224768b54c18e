package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads an {@link EventParcel}. */
public final class MetricRecordWriter implements Parcelable.Creator<EventParcel> {
    public static void write(EventParcel event, Parcel parcel, int flags) {
        parcel.writeString(event.name);
        event.params.writeToParcel(parcel, flags);
        parcel.writeString(event.origin);
        parcel.writeLong(event.timestamp);
    }

    @Override
    public EventParcel createFromParcel(Parcel parcel) {
        String name = parcel.readString();
        EventBundle params = EventBundle.CREATOR.createFromParcel(parcel);
        return new EventParcel(name, params, parcel.readString(), parcel.readLong());
    }

    @Override
    public EventParcel[] newArray(int size) {
        return new EventParcel[size];
    }
}
