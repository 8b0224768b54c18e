/*
 * Decodes incoming transactions into calls on the ResultListener methods that CallbackHandler
 * implements. Each transaction code selects one callback. Its arguments are read from the incoming
 * parcel in a fixed order that must match the order in which the sender wrote them.
 */
package app.remote.client;

import android.os.Parcel;

import app.ads.internal.ProtoBase;
import app.ads.internal.ParcelUtils;
import app.remote.sdk.core.media.SessionInfo;

import obfuse.NPStringFog;

public abstract class CallbackStub extends ProtoBase implements ResultListener {
    public CallbackStub() {
        super(NPStringFog.decode(""));
    }

    /**
     * Nothing is written to out, so no callback returns data, and flags is not consulted. Returns
     * true for codes 1 to 15 and false for any other code, which leaves that transaction
     * unhandled.
     */
    @Override
    public final boolean handleTransaction(int kind, Parcel in, Parcel out, int flags) {
        switch (kind) {
            case 1:
                this.onConnectionSuspended(in.readInt());
                return true;
            case 2:
                // Java evaluates the arguments left to right, so the parcel is read as the session
                // info, two strings, then a boolean. Reordering these calls would misread the
                // parcel.
                this.onResultAvailable(ParcelUtils.readParcelable(in, SessionInfo.CREATOR), in.readString(), in.readString(), ParcelUtils.readBoolean(in));
                return true;
            case 3:
                this.onRequestResult(in.readInt());
                return true;
            case 4:
                this.onMetric(in.readString(), in.readDouble(), ParcelUtils.readBoolean(in));
                return true;
            case 5:
                this.onSessionUpdate(in.readString(), in.readString());
                return true;
            case 6:
                this.onDataReceived(in.readString(), in.createByteArray());
                return true;
            case 7:
                this.onStateChanged(in.readInt());
                return true;
            case 8:
                this.onStatusChanged(in.readInt());
                return true;
            case 9:
                this.onFinished(in.readInt());
                return true;
            case 10:
                this.onProgressUpdate(in.readString(), in.readLong(), in.readInt());
                return true;
            case 11:
                this.onTimeUpdate(in.readString(), in.readLong());
                return true;
            case 12:
                this.onInfo(ParcelUtils.readParcelable(in, StatusUpdate.CREATOR));
                return true;
            case 13:
                this.onEvent(ParcelUtils.readParcelable(in, SessionEvent.CREATOR));
                return true;
            case 14:
                this.onProgressChanged(in.readInt());
                return true;
            case 15:
                this.onAcknowledged(in.readInt());
                return true;
            default:
                return false;
        }
    }
}
