package app.ads.internal;

/**
 * The ad manager when neither the services app's module nor the bundled implementation can be had: it loads nothing,
 * and its load fails at once (internal error) to the listener.
 */
public final class ServiceOwner implements AdServiceClient {
    private AdListenerCallback listener;

    @Override
    public android.os.IBinder asBinder() {
        return null;
    }

    @Override
    public void setAdListener(AdListenerCallback listener) {
        this.listener = listener;
    }

    public static AdListenerCallback getListener(ServiceOwner owner) {
        return owner.listener;
    }

    @Override
    public boolean loadAdRequest(AdRequestParcel request) {
        LogUtil.logError("the ad SDK's implementation cannot be had");
        ExecutorHolder.DEFAULT.execute(new RemoteCallRunnable(this));
        return false;
    }
}
