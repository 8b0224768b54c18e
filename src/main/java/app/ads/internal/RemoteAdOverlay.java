package app.ads.internal;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

/** Binder interface of an ad overlay's remote side: it takes a file descriptor and a request. */
public interface RemoteAdOverlay extends IInterface {
    void sendFileDescriptor(ParcelFileDescriptor descriptor);
    void sendRequest(RequestParcel request);
}
