package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads a {@link UserAttributeParcel}. */
public final class UserAttributeCreator implements Parcelable.Creator<UserAttributeParcel> {
    public static void write(UserAttributeParcel attribute, Parcel parcel, int flags) {
        parcel.writeInt(attribute.type);
        parcel.writeString(attribute.name);
        parcel.writeLong(attribute.timestamp);
        parcel.writeValue(attribute.longValue);
        parcel.writeString(attribute.stringValue);
        parcel.writeString(attribute.origin);
        parcel.writeValue(attribute.doubleValue);
    }

    @Override
    public UserAttributeParcel createFromParcel(Parcel parcel) {
        ClassLoader loader = getClass().getClassLoader();
        return new UserAttributeParcel(parcel.readInt(), parcel.readString(), parcel.readLong(), (Long) parcel.readValue(loader),
                null, parcel.readString(), parcel.readString(), (Double) parcel.readValue(loader));
    }

    @Override
    public UserAttributeParcel[] newArray(int size) {
        return new UserAttributeParcel[size];
    }
}
