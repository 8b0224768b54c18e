package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** An adapter's initialization status as a parcel. */
public class AdItem implements Parcelable, AdapterStatus {
    public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
        @Override
        public AdItem createFromParcel(Parcel parcel) {
            return new AdItem(parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readString());
        }

        @Override
        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };

    public final String name;
    public final boolean isReady;
    public final int latency;
    public final String description;

    public AdItem(String name, boolean isReady, int latency, String description) {
        this.name = name;
        this.isReady = isReady;
        this.latency = latency;
        this.description = description;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public int getLatency() {
        return latency;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(isReady ? 1 : 0);
        parcel.writeInt(latency);
        parcel.writeString(description);
    }
}
