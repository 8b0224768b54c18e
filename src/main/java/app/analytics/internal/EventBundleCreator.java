package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.ParcelReader;

/** Reads an {@link EventBundle} that {@link EventBundle#writeToParcel} wrote. */
public final class EventBundleCreator implements Parcelable.Creator<EventBundle> {
    @Override
    public EventBundle createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) == 2) {
                bundle = ParcelReader.createBundle(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EventBundle(bundle == null ? new Bundle() : bundle);
    }

    @Override
    public EventBundle[] newArray(int size) {
        return new EventBundle[size];
    }
}
