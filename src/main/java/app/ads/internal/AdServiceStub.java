/*
 * Server-side dispatcher that maps incoming binder transaction codes 2 through 32 onto abstract
 * service methods that subclasses implement. Each case reads any arguments from the request
 * parcel, calls the method, then writes a no-exception marker followed by the result into the
 * reply. Getters return strings, lists, doubles, booleans, bundles or binders. Setters accept a
 * bundle or a listener binder, which is turned into a local interface or a proxy. Codes with no
 * case return false.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import obfuse.NPStringFog;

public abstract class AdServiceStub extends ProtoBase implements AdService {
    public AdServiceStub() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                String appId = getAppId();
                // The marker goes in before the result because the caller reads the exception
                // header first. If the service method throws, both writes are skipped and the
                // exception propagates out of this method.
                reply.writeNoException();
                reply.writeString(appId);
                return true;
            case 3:
                List signals = getSignals();
                reply.writeNoException();
                // writeList serialises the raw list element by element. A null list is written as
                // a null marker rather than failing.
                reply.writeList(signals);
                return true;
            case 4:
                String token = getToken();
                reply.writeNoException();
                reply.writeString(token);
                return true;
            case 5:
                IInterface listener = getListener();
                reply.writeNoException();
                // Binder results in codes 5, 11, 14, 18, 19, 29 and 31 all go through
                // ParcelUtils.writeBinder, so they share one encoding.
                ParcelUtils.writeBinder(reply, listener);
                return true;
            case 6:
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 7:
                String unitId = getAdUnitId();
                reply.writeNoException();
                reply.writeString(unitId);
                return true;
            case 8:
                double score = getScore();
                reply.writeNoException();
                reply.writeDouble(score);
                return true;
            case 9:
                String country = getCountry();
                reply.writeNoException();
                reply.writeString(country);
                return true;
            case 10:
                String language = getLanguage();
                reply.writeNoException();
                reply.writeString(language);
                return true;
            case 11:
                IInterface renderer = getRenderer();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, renderer);
                return true;
            case 12:
                String message = getMessage();
                reply.writeNoException();
                reply.writeString(message);
                return true;
            case 13:
                // Codes 13, 22, 27 and 28 are commands with no result, so the reply carries only
                // the marker.
                reset();
                reply.writeNoException();
                return true;
            case 14:
                IInterface session = getSession();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, session);
                return true;
            case 15:
                // Codes 15, 16 and 17 each expect a single Bundle, read with Bundle.CREATOR, at
                // the front of the request parcel.
                setConfig(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 16:
                boolean valid = isValid(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, valid);
                return true;
            case 17:
                onEvent(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 18:
                IInterface banner = getBanner();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, banner);
                return true;
            case 19:
                IInterface nativeAd = getNative();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, nativeAd);
                return true;
            case 20:
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, extras);
                return true;
            case 21:
                IBinder listenerBinder = data.readStrongBinder();
                AdEventListener eventListener;
                // A null binder from the caller clears the listener instead of failing.
                if (listenerBinder == null) {
                    eventListener = null;
                } else {
                    // A binder from this process that already implements AdEventListener is used
                    // directly. Any other binder is wrapped in AdEventListenerProxy so calls go
                    // back across the binder.
                    IInterface localInterface = listenerBinder.queryLocalInterface(NPStringFog.decode(""));
                    eventListener = localInterface instanceof AdEventListener
                            ? (AdEventListener) localInterface
                            : new AdEventListenerProxy(listenerBinder);
                }
                setListener(eventListener);
                reply.writeNoException();
                return true;
            case 22:
                start();
                reply.writeNoException();
                return true;
            case 23:
                List items = getItems();
                reply.writeNoException();
                reply.writeList(items);
                return true;
            case 24:
                boolean ready = isReady();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, ready);
                return true;
            case 25:
                // Codes 25, 26 and 32 use each stub's asInterface for the same local-or-proxy
                // conversion that code 21 performs inline.
                setCallback(InAppListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 26:
                setAdListener(AdOpenListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 27:
                stop();
                reply.writeNoException();
                return true;
            case 28:
                pause();
                reply.writeNoException();
                return true;
            case 29:
                IInterface player = getPlayer();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, player);
                return true;
            case 30:
                boolean enabled = isEnabled();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, enabled);
                return true;
            case 31:
                IInterface view = getView();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, view);
                return true;
            case 32:
                setManager(AdManagerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Codes such as 1, or anything above 32, return false without writing to the reply.
            default:
                return false;
        }
    }
}
