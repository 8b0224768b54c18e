package lib.mobile.platform.services.shared.impl;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.internal.AdRequestParcel;
import app.ads.internal.AdSizeParcel;
import app.ads.internal.ParcelUtils;

/** A request for the query signals of an ad: its ad unit, the signal type (the ad's format), its size and request. */
public class SignalRequest implements Parcelable {
    public static final Creator<SignalRequest> CREATOR = new Creator<SignalRequest>() {
        @Override
        public SignalRequest createFromParcel(Parcel parcel) {
            return new SignalRequest(parcel);
        }

        @Override
        public SignalRequest[] newArray(int size) {
            return new SignalRequest[size];
        }
    };

    public final String adUnitId;
    public final String signalData;
    public final AdSizeParcel adSize;
    public final AdRequestParcel requestParcel;

    public SignalRequest(String adUnitId, String signalData, AdSizeParcel adSize, AdRequestParcel requestParcel) {
        this.adUnitId = adUnitId;
        this.signalData = signalData;
        this.adSize = adSize;
        this.requestParcel = requestParcel;
    }

    protected SignalRequest(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), ParcelUtils.readParcelable(parcel, AdSizeParcel.CREATOR),
                ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(adUnitId);
        parcel.writeString(signalData);
        ParcelUtils.writeParcelable(parcel, adSize);
        ParcelUtils.writeParcelable(parcel, requestParcel);
    }
}
