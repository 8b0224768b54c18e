/*
 * Dispatches incoming Binder transactions by code onto AdListenerApi methods that subclasses
 * implement. Codes 1 and 5 read an AdRequestParcel, and code 5 also reads an int; both reply with
 * no payload. Codes 2, 3 and 4 reply with a string or boolean result. Any other code returns
 * false, which marks the transaction as unhandled.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class AdListenerStub extends ProtoBase implements AdListenerApi
{
    public AdListenerStub() {
        super(NPStringFog.decode(""));
    }
    
    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                // The break leads to the shared writeNoException below, so calls with no result
                // still send an empty success reply.
                this.submit(ParcelUtils.readTyped(parcel, AdRequestParcel.CREATOR));
                break;
            }
            case 2: {
                final String d = this.getName();
                // The no-exception marker is written before the value, so the caller must read
                // them in that order.
                parcel2.writeNoException();
                parcel2.writeString(d);
                return true;
            }
            case 3: {
                final boolean g = this.isActive();
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, g);
                return true;
            }
            case 4: {
                final String v = this.getDescription();
                parcel2.writeNoException();
                parcel2.writeString(v);
                return true;
            }
            case 5: {
                this.submitWithCode(ParcelUtils.readTyped(parcel, AdRequestParcel.CREATOR), parcel.readInt());
                break;
            }
        }
        parcel2.writeNoException();
        return true;
    }
}
