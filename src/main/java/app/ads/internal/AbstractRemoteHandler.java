/*
 * Decodes incoming binder transactions by code and routes each one to one of three handler
 * methods, reading that handler's argument from the data parcel.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class AbstractRemoteHandler extends ProtoBase implements RemoteHandlerInterface {
    public AbstractRemoteHandler() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 and 2 carry a string and code 3 carries an AdError; any other code returns false
        // without touching the reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                handleThird(ParcelUtils.readParcelable(data, AdError.CREATOR));
            } else {
                handleSecond(data.readString());
            }
        } else {
            handleFirst(data.readString());
        }
        reply.writeNoException();
        return true;
    }
}
