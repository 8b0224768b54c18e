package app.ads.internal;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import ads.webview.helper.ResponseParcel;

/** Binder interface of the callback of a request to the services app: the answer's stream, or its response parcel. */
public interface ResultCallback extends IInterface {
    default void onFileDescriptor(ParcelFileDescriptor stream) {
    }
    default void onResponseParcel(ResponseParcel response) {
    }
}
