package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;

import app.config.flags.BinderStub;
import app.config.flags.ParcelReader;

import java.util.List;

import obfuse.NPStringFog;

public abstract class CampaignListenerStub extends BinderStub implements MeasurementService {

    public CampaignListenerStub() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                sendEvent(ParcelReader.readTyped(data, EventParcel.CREATOR), ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 2: {
                sendUserAttribute(
                        ParcelReader.readTyped(data, UserAttributeParcel.CREATOR),
                        ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 4: {
                onRequestStarted(ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 5: {
                sendEventForApp(ParcelReader.readTyped(data, EventParcel.CREATOR),
                        data.readString(),
                        data.readString());
                break;
            }
            case 6: {
                onRequestUpdated(ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 7: {
                List result = getUserAttributes(
                        ParcelReader.readTyped(data, RequestInfo.CREATOR),
                        ParcelReader.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 9: {
                byte[] result = encodeEvent(
                        ParcelReader.readTyped(data, EventParcel.CREATOR),
                        data.readString());
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case 10: {
                sendTimedRecord(data.readLong(),
                        data.readString(),
                        data.readString(),
                        data.readString());
                break;
            }
            case 11: {
                String result = getRequestId(ParcelReader.readTyped(data, RequestInfo.CREATOR));
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 12: {
                setConditionalProperty(ParcelReader.readTyped(data, ConditionalProperty.CREATOR),
                        ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 13: {
                putConditionalProperty(ParcelReader.readTyped(data, ConditionalProperty.CREATOR));
                break;
            }
            case 14: {
                List result = findUserAttributes(
                        data.readString(),
                        data.readString(),
                        ParcelReader.readBoolean(data),
                        ParcelReader.readTyped(data, RequestInfo.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 15: {
                List result = findUserAttributesForApp(
                        data.readString(),
                        data.readString(),
                        data.readString(),
                        ParcelReader.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(result);
                return true;
            }
            case 16: {
                List result = findConditionalProperties(
                        data.readString(),
                        data.readString(),
                        ParcelReader.readTyped(data, RequestInfo.CREATOR));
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
                onRequestReset(ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 19: {
                sendBundle(ParcelReader.readTyped(data, Bundle.CREATOR),
                        ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            case 20: {
                onRequestCompleted(ParcelReader.readTyped(data, RequestInfo.CREATOR));
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
