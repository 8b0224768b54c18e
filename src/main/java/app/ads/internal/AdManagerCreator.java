/*
 * Gets an ad-manager binder from a remote creator and turns it into a usable interface.
 * asInterface turns a creator binder into a CreatorApi. createAdManager casts the creator from
 * getRemoteCreator to that type, asks it for a new manager and wraps the returned binder. Remote
 * or lookup failures are logged and reported as null, so callers must handle a null manager.
 */
package app.ads.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.remote.ConfigStore;
import app.wrapper.ObjectWrapper;

import static obfuse.NPStringFog.decode;

public final class AdManagerCreator extends ConfigStore {
    public AdManagerCreator() {
        super(decode(""));
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        CreatorApi creatorCreator;
        // A null binder maps to null. A binder with a local CreatorApi returns it directly;
        // otherwise a CreatorApi proxy is built over the binder.
        if (iBinder == null) {
            creatorCreator = null;
        } else {
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(decode(""));
            creatorCreator = iInterfaceQueryLocalInterface instanceof CreatorApi
                    ? (CreatorApi) iInterfaceQueryLocalInterface
                    : new CreatorApi(iBinder);
        }
        return creatorCreator;
    }

    public final AdManagerBinding createAdManager(Context context, AdSizeParcel adSizeParcel, String str, AdConfigParcelable adConfigParcelable, int i) {
        try {
            ObjectWrapper objectWrapperWrap = ObjectWrapper.wrap(context);
            IBinder iBinderNewAdManager = ((CreatorApi) getRemoteCreator(context)).newAdManager(objectWrapperWrap, adSizeParcel, str, adConfigParcelable, 210890000, i);
            // A null binder from the creator means no manager, and null is returned without
            // logging.
            if (iBinderNewAdManager == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinderNewAdManager.queryLocalInterface(decode(""));
            // The same local-or-proxy choice as asInterface, but the proxy built here is a
            // RewardedAdManagerProxy.
            return iInterfaceQueryLocalInterface instanceof AdManagerBinding
                    ? (AdManagerBinding) iInterfaceQueryLocalInterface
                    : new RewardedAdManagerProxy(iBinderNewAdManager);
        } catch (RemoteException | ConfigStore.CreatorException e) {
            LogUtil.logDebugWithThrowable(decode(""), e);
            return null;
        }
    }

    /**
     * Forwards its arguments unchanged to createAdManager.
     */
    public final AdManagerBinding newAdLoader(Context context, AdSizeParcel adSizeParcel, String str, AdConfigParcelable adConfigParcelable, int i) {
        return createAdManager(context, adSizeParcel, str, adConfigParcelable, i);
    }
}
