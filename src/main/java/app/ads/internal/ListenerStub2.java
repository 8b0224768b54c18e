/*
 * Routes numbered Binder transactions to lifecycle callbacks that a concrete subclass must
 * implement, and turns an IBinder into an AppOpenAdManager. asInterface returns the object that is
 * already in the same process when the binder holds one whose type matches, and otherwise wraps
 * the binder in a BinderProxy. dispatchTransaction reads arguments from the request parcel in the
 * order the sender wrote them. It then writes a no-exception header into the reply, followed by
 * any result.
 */
package app.ads.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public abstract class ListenerStub2 extends ProtoBase implements AppOpenAdManager {
    public ListenerStub2() {
        super(NPStringFog.decode(""));
    }

    public static AppOpenAdManager asInterface(IBinder iBinder) {
        // A null binder gives null instead of a proxy, so callers must check the result.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        // Only a local object that already implements AppOpenAdManager is returned directly; any
        // other result, including null, falls through to the proxy.
        if (queryLocalInterface instanceof AppOpenAdManager) {
            return (AppOpenAdManager) queryLocalInterface;
        }
        return new BinderProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1 to 14 are handled. Any other code returns false, so the Binder framework treats
        // the transaction as not handled and no reply is written.
        switch (i) {
            case 1:
                onCreate(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 2:
                break;
            case 3:
                onRestart();
                break;
            case 4:
                onStart();
                break;
            case 5:
                onResume();
                break;
            case 6: {
                // The bundle is passed to onSaveInstanceState so it can be filled in, then written
                // back so the caller receives the saved state. The case returns early because it
                // has already written its own header.
                Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onSaveInstanceState(bundle);
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, bundle);
                return true;
            }
            case 7:
                onPause();
                break;
            case 8:
                onStop();
                break;
            case 9:
                onDestroy();
                break;
            case 10:
                onBackPressed();
                break;
            case 11: {
                // The boolean result follows the header in the reply, which is the order the
                // reading side must follow.
                boolean g = shouldClose();
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, g);
                return true;
            }
            case 12: {
                // The payload is read but not handled.
                parcel.readInt();
                parcel.readInt();
                Intent intent = ParcelUtils.readParcelable(parcel, Intent.CREATOR);
                break;
            }
            case 13:
                // The strong binder read from the parcel is converted back into an ObjectWrapper
                // interface before the callback gets it.
                onViewAttached(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 14:
                onUserLeaveHint();
                break;
            default:
                return false;
        }
        // This shared tail serves every case that returns nothing, so each of them still sends a
        // reply header.
        parcel2.writeNoException();
        return true;
    }
}
