/*
 * Server side of a Binder interface: dispatchTransaction maps each transaction code to one method
 * of AdServiceClient, reading arguments from data in the order the caller wrote them and writing
 * replies to result. Getter codes write the no-exception header and then the value, and return at
 * once. Setter and action codes break out of the switch and share the trailing no-exception write.
 * Binder arguments become local objects when queryLocalInterface finds one in the same process,
 * and proxies otherwise. Unknown codes return false.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.remote.RemoteObject;
import obfuse.NPStringFog;

public abstract class ServiceStub4 extends ProtoBase
		implements AdServiceClient {

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel result,
			int flags) {
		ListenerProxy0 contentListener = null;
		ListenerProxy1 loadListener = null;
		AdManagerService adManagerService = null;
		MetadataListenerBinder metadataListener = null;
		CallbackBinder callback = null;
		ListenerProxy4 adListener = null;
		EventListenerBinder eventListener = null;
		ServiceInterface serviceInterface = null;
		IInterface object;
		Parcelable parcelable;
		String value;
		boolean val;
		// The codes are not contiguous: 16, 17, 27 and 28 have no case and fall to the default
		// along with any other unknown code.
		switch (code) {
			case 1:
				object = getFrameObject();
				// The no-exception header has to come before the payload, since the reading side
				// checks for an exception before it reads the value.
				result.writeNoException();
				ParcelUtils.writeInterface(result, object);
				return true;
			case 2:
				destroy();
				break;
			case 3:
				val = isReady();
				result.writeNoException();
				ParcelUtils.writeBoolean(result, val);
				return true;
			case 4:
				val = loadRequest(ParcelUtils.readTyped(data, AdRequestParcel.CREATOR));
				result.writeNoException();
				ParcelUtils.writeBoolean(result, val);
				return true;
			case 5:
				pause();
				break;
			case 6:
				resume();
				break;
			case 7: {
				IBinder iBinder = data.readStrongBinder();
				// A null binder leaves serviceInterface null, and setServiceInterface is still
				// called with null.
				if (iBinder != null) {
					// queryLocalInterface returns the implementing object when caller and service
					// share a process, which avoids a proxy; otherwise the raw binder is wrapped
					// in a proxy.
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					serviceInterface = iInterface instanceof ServiceInterface
							? (ServiceInterface) iInterface
							: new ServiceInterfaceProxy(iBinder);
				}
				setServiceInterface(serviceInterface);
				break;
			}
			case 8: {
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					eventListener = iInterface instanceof EventListenerBinder
							? (EventListenerBinder) iInterface
							: new EventListenerBinderProxy(iBinder);
				}
				setEventListener(eventListener);
				break;
			}
			case 9:
				show();
				break;
			case 10:
				break;
			case 11:
				stopLoading();
				break;
			case 12:
				parcelable = getAdSize();
				result.writeNoException();
				ParcelUtils.writeTyped(result, parcelable);
				return true;
			case 13:
				setAdSize(ParcelUtils.readTyped(data, AdSizeParcel.CREATOR));
				break;
			case 14:
				// This case and several others convert the binder through a stub's asInterface
				// helper instead of the inline queryLocalInterface pattern; both turn a binder
				// into an interface object.
				setRemoteService(RemoteServiceStub3.asInterface(data.readStrongBinder()));
				break;
			case 15:
				// The binder must be read before the string because that is their order in the
				// parcel; Java evaluates call arguments left to right, which keeps this order.
				setAdInterface(AdInterfaceStub.asInterface(data.readStrongBinder()), data.readString());
				break;
			case 18:
				value = getAdapterName();
				result.writeNoException();
				result.writeString(value);
				return true;
			case 19:
				setRenderListener(RenderListenerStub.asInterface(data.readStrongBinder()));
				break;
			case 20: {
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					adListener = iInterface instanceof ListenerProxy4
							? (ListenerProxy4) iInterface
							: new AdListenerProxy(iBinder);
				}
				setAdListener(adListener);
				break;
			}
			case 21: {
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					callback = iInterface instanceof CallbackBinder
							? (CallbackBinder) iInterface
							: new CallbackBinder(iBinder);
				}
				setCallback(callback);
				break;
			}
			case 22:
				setManualEnabled(ParcelUtils.readBoolean(data));
				break;
			case 23:
				val = isLoading();
				result.writeNoException();
				ParcelUtils.writeBoolean(result, val);
				return true;
			case 24:
				setVideoListener(VideoListenerStub.asInterface(data.readStrongBinder()));
				break;
			case 25:
				setUserId(data.readString());
				break;
			case 26:
				object = getController();
				result.writeNoException();
				ParcelUtils.writeInterface(result, object);
				return true;
			case 29:
				setOptions(ParcelUtils.readTyped(data, OptionsParcel.CREATOR));
				break;
			case 30:
				setNotification(ParcelUtils.readTyped(data, Notification2.CREATOR));
				break;
			case 31:
				value = getResponseId();
				result.writeNoException();
				result.writeString(value);
				return true;
			case 32:
				object = getEventListener();
				result.writeNoException();
				ParcelUtils.writeInterface(result, object);
				return true;
			case 33:
				object = getAdListener();
				result.writeNoException();
				ParcelUtils.writeInterface(result, object);
				return true;
			case 34:
				setImmersiveMode(ParcelUtils.readBoolean(data));
				break;
			case 35:
				value = getUnitId();
				result.writeNoException();
				result.writeString(value);
				return true;
			case 36: {
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					metadataListener = iInterface instanceof MetadataListenerBinder
							? (MetadataListenerBinder) iInterface
							: new MetadataListenerBinderProxy(iBinder);
				}
				setMetadataListener(metadataListener);
				break;
			}
			case 37:
				parcelable = getSizeInfo();
				result.writeNoException();
				ParcelUtils.writeTyped(result, parcelable);
				return true;
			case 38:
				setTargetId(data.readString());
				break;
			case 39:
				setSettings(ParcelUtils.readTyped(data, SettingsParcel.CREATOR));
				break;
			case 40:
				setReportListener(ReportListenerStub.asInterface(data.readStrongBinder()));
				break;
			case 41:
				object = getResponseInfo();
				result.writeNoException();
				ParcelUtils.writeInterface(result, object);
				return true;
			case 42: {
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					adManagerService = iInterface instanceof AdManagerService
							? (AdManagerService) iInterface
							: new AdManagerServiceProxy(iBinder);
				}
				setAdManagerService(adManagerService);
				break;
			}
			case 43: {
				// The request parcelable comes before the listener binder in data, so swapping
				// these two reads would misparse the transaction.
				AdRequestParcel adRequest = ParcelUtils.readTyped(data, AdRequestParcel.CREATOR);
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					loadListener = iInterface instanceof ListenerProxy1
							? (ListenerProxy1) iInterface
							: new LoadCallbackProxy(iBinder);
				}
				loadWithListener(adRequest, loadListener);
				break;
			}
			case 44:
				setRemoteObject(RemoteObject.asInterface(data.readStrongBinder()));
				break;
			case 45: {
				IBinder iBinder = data.readStrongBinder();
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
					contentListener = iInterface instanceof ListenerProxy0
							? (ListenerProxy0) iInterface
							: new ContentListenerProxy(iBinder);
				}
				setContentListener(contentListener);
				break;
			}
			default:
				return false;
		}
		// Shared tail for setter and action codes: a reply that holds only the no-exception
		// header, followed by true to mark the code as handled.
		result.writeNoException();
		return true;
	}

	public ServiceStub4() {
		super(NPStringFog.decode(""));
	}
}
