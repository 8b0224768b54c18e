package app.config.flags;

import android.os.Bundle;
import android.os.Parcel;

import app.ads.internal.ParcelUtils;
import app.ads.internal.ProtoBase;

/** The receiving side of a {@link ResultCallback}: call 1 carries the bundle. */
public abstract class BundleReceiverStub extends ProtoBase implements ResultCallback {
    public static final String DESCRIPTOR = "app.config.flags.ResultCallback";

    public BundleReceiverStub() {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        receiveBundle(ParcelUtils.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
    }
}
