/*
 * Decodes incoming binder transactions into calls on the MeasurementService methods that a
 * subclass implements. dispatchTransaction switches on the transaction code and reads the
 * arguments from the data parcel in the order the sender wrote them. Calls that return something
 * write a list, byte array or string to the reply and return at once. The others break out to a
 * shared no-exception reply. Codes with no case return false without writing to the reply.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.internal.ProtoBase;
import app.ads.internal.ParcelUtils;

import java.util.List;

import obfuse.NPStringFog;

public abstract class CampaignListenerStub extends ProtoBase implements MeasurementService {

    public CampaignListenerStub() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Java evaluates arguments left to right, so the event is read before the request
                // info, matching the write order; swapping them would misread the parcel.
                sendEvent(ParcelUtils.readTyped(data, EventParcel.CREATOR), ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 2: {
                sendUserAttribute(
                        ParcelUtils.readTyped(data, UserAttributeParcel.CREATOR),
                        ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 4: {
                onRequestStarted(ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 5: {
                // Two plain strings follow the event; readString yields null where the sender
                // wrote null.
                sendEventForApp(ParcelUtils.readTyped(data, EventParcel.CREATOR),
                        data.readString(),
                        data.readString());
                break;
            }
            case 6: {
                onRequestUpdated(ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 7: {
                List result = getUserAttributes(
                        ParcelUtils.readTyped(data, RequestInfo.CREATOR),
                        ParcelUtils.readBoolean(data));
                // Cases that return data write their own no-exception header and return early, so
                // the shared header at the end is not written a second time.
                reply.writeNoException();
                // writeTypedList also accepts a null list and encodes it so the reader gets null
                // back.
                reply.writeTypedList(result);
                return true;
            }
            case 9: {
                byte[] result = encodeEvent(
                        ParcelUtils.readTyped(data, EventParcel.CREATOR),
                        data.readString());
                reply.writeNoException();
                // A null array is encoded distinctly from an empty one, so the caller can tell
                // them apart.
                reply.writeByteArray(result);
                return true;
            }
            case 10: {
                // The long must be read before the three strings; reordering these reads would
                // misalign every later field.
                sendTimedRecord(data.readLong(),
                        data.readString(),
                        data.readString(),
                        data.readString());
                break;
            }
            case 11: {
                String result = getRequestId(ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 12: {
                setConditionalProperty(ParcelUtils.readTyped(data, ConditionalProperty.CREATOR),
                        ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 13: {
                putConditionalProperty(ParcelUtils.readTyped(data, ConditionalProperty.CREATOR));
                break;
            }
            case 14: {
                List result = findUserAttributes(
                        data.readString(),
                        data.readString(),
                        ParcelUtils.readBoolean(data),
                        ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 15: {
                List result = findUserAttributesForApp(
                        data.readString(),
                        data.readString(),
                        data.readString(),
                        ParcelUtils.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 16: {
                List result = findConditionalProperties(
                        data.readString(),
                        data.readString(),
                        ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }

            case 17: {
                List result = findConditionalPropertiesForApp(
                        data.readString(),
                        data.readString(),
                        data.readString());
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 18: {
                onRequestReset(ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 19: {
                sendBundle(ParcelUtils.readTyped(data, Bundle.CREATOR),
                        ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 20: {
                onRequestCompleted(ParcelUtils.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            // Codes 3 and 8 have no case, so like any unknown code they land here.
            default:
                return false;
        }
        // Only cases that break reach this point, and their reply carries just the no-exception
        // header.
        reply.writeNoException();
        return true;
    }
}
