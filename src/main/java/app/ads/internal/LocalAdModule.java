package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.sdk.webview.overlay.AdOverlay;
import app.wrapper.ObjectWrapper;

/**
 * The ad module that the app bundles: the ad managers' creator and the ad overlay's, as one Binder (the module's class
 * names are hidden). It makes a banner manager for a banner size and a full-screen manager for the full-screen size,
 * over the SDK's service ({@link MobileAdsService}).
 */
public final class LocalAdModule extends ProtoBase {
    public static final int VERSION = 210890000;

    public LocalAdModule() {
        super("");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == CreatorApi.NEW_AD_MANAGER) {
            Context context = (Context) ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            AdSizeParcel size = ParcelUtils.readParcelable(data, AdSizeParcel.CREATOR);
            String adUnitId = data.readString();
            AdConfigParcelable adapterCreator = adapterCreator(data.readStrongBinder());
            data.readInt();
            data.readInt();
            AdManagerBinding manager = newAdManager(context, size, adUnitId, adapterCreator);
            reply.writeNoException();
            reply.writeStrongBinder(manager.asBinder());
            return true;
        }
        if (code == ActivityOverlayCreator.CREATE_OVERLAY) {
            Activity activity = (Activity) ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeStrongBinder(new AdOverlay(activity));
            return true;
        }
        return false;
    }

    private static AdConfigParcelable adapterCreator(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface("");
        return local instanceof AdConfigParcelable ? (AdConfigParcelable) local : null;
    }

    /**
     * The SDK's service. Its start looks up system services by hidden (blank) names after it made the service, and
     * fails there (the lookup answers nothing); the service stands then, without the rest of its start.
     */
    public static MobileAdsService service(Context context) {
        try {
            return MobileAdsService.getOrCreate(context, VERSION);
        } catch (NullPointerException e) {
            LogUtil.logWarnWithThrowable("the ad SDK's start failed at a hidden system service name", e);
            return MobileAdsService.instance;
        }
    }

    /** The settings manager: the SDK's initialization and its adapters' statuses. */
    public static AdManagerImpl settingsManager(Context context) {
        return service(context).getWebViewBridge();
    }

    /** A banner manager, or a full-screen one for the full-screen size. */
    static AdServiceClient newAdManager(Context context, AdSizeParcel size, String adUnitId, AdConfigParcelable adapterCreator) {
        MobileAdsService service = service(context);
        if (adapterCreator != null) {
            service.getAnalytics().setProvider(adapterCreator);
        }
        if (size != null && size.fluid) {
            ListenerHub listeners = new ListenerHub();
            AdBuilder builder = new AdBuilder().setAdUnitId(adUnitId).setAdSize(size);
            AdLoader loader = new AdLoader(service, context, new AdContext(listeners, new RequestConfig()), builder);
            return new AdManagerImpl2(context, size, adUnitId, loader, listeners, new EventSink());
        }
        AdLifecycleListener listeners = new AdLifecycleListener();
        BannerAdLoader loader = new BannerAdLoader(context, ExecutorHolder.DEFAULT, size, service, listeners,
                new ListenerRelay(), new AdBuilder());
        listeners.setSource(loader);
        return new BannerAdManager(context, size, adUnitId, loader, listeners);
    }
}
