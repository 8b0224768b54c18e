package app.ads.internal;

import android.os.Parcel;

import lib.mobile.platform.services.shared.impl.SignalRequest;

/** A signal request as the signal service's Binder reads it. */
public class RequestParcel extends SignalRequest {
    public static final Creator<RequestParcel> CREATOR = new Creator<RequestParcel>() {
        @Override
        public RequestParcel createFromParcel(Parcel parcel) {
            return new RequestParcel(parcel);
        }

        @Override
        public RequestParcel[] newArray(int size) {
            return new RequestParcel[size];
        }
    };

    public RequestParcel(String adUnitId, String signalType, AdSizeParcel adSize, AdRequestParcel request) {
        super(adUnitId, signalType, adSize, request);
    }

    RequestParcel(Parcel parcel) {
        super(parcel);
    }
}
