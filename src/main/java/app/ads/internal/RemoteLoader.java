/*
 * Abstract loader that obtains a T either through a bundled service binder looked up at class load
 * or through a direct path the subclass defines. When both give null, it falls back to a default
 * the subclass creates. loadDynamic picks which path runs first from the Play services version,
 * two dynamite module lookups and config flags, and tries the other path only when the first
 * returns null. Remote exceptions on either path are logged and turned into null.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import obfuse.NPStringFog;

public abstract class RemoteLoader<T> {
    /**
     * Null when the bundled class is missing, fails to instantiate or is not a binder;
     * tryCreateWithService then returns null at once.
     */
    public static final AdManagerApi remoteService;

    // Looks up the bundled service implementation through the class loader.
    static {
        AdManagerApi adServiceProxy = null;
        try {
            Object serviceObject = AdLoaderFactory.class.getClassLoader().loadClass(NPStringFog.decode("")).getDeclaredConstructor().newInstance();
            if (!(serviceObject instanceof IBinder)) {
                LogUtil.logWarn(NPStringFog.decode(""));
            } else {
                IBinder iBinder = (IBinder) serviceObject;
                // An in-process interface returned by queryLocalInterface is used directly;
                // otherwise calls go through a proxy over the binder.
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
                    if (queryLocalInterface instanceof AdManagerApi) {
                        adServiceProxy = (AdManagerApi) queryLocalInterface;
                    } else {
                        adServiceProxy = new AdManagerProxy(iBinder);
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure is only logged, leaving remoteService null instead of failing
            // class initialization.
            LogUtil.logWarn(NPStringFog.decode(""));
        }
        remoteService = adServiceProxy;
    }

    public abstract T createFallback();

    public abstract T loadRemote() throws RemoteException;

    public abstract T loadFromRemote(AdManagerApi service) throws RemoteException;

    public final T tryCreateWithService() {
        if (remoteService == null) {
            LogUtil.logWarn(NPStringFog.decode(""));
            return null;
        }
        try {
            return loadFromRemote(remoteService);
        } catch (RemoteException remoteException) {
            LogUtil.logWarnWithThrowable(NPStringFog.decode(""), remoteException);
            return null;
        }
    }

    public final T tryCreateDirect() {
        try {
            return loadRemote();
        } catch (RemoteException remoteException) {
            LogUtil.logWarnWithThrowable(NPStringFog.decode(""), remoteException);
            return null;
        }
    }

    public final T loadDynamic(Context context, boolean forceService) {
        if (!forceService) {
            AdsClientFactory.getClient();
            // Below the required Play services version, the service path is marked as preferred.
            if (!DeviceUtils.isVersionAtLeast(context, 12451000)) {
                LogUtil.logDebug(NPStringFog.decode(""));
                forceService = true;
            }
        }
        String moduleName = NPStringFog.decode("");
        // When the first module lookup returns more than the second, the service path is preferred
        // as well.
        if (!(DynamiteModule.a(context, moduleName) <= DynamiteModule.c(context, moduleName))) {
            forceService = true;
        }
        ConfigFlags.init(context);
        boolean useService = false;
        boolean serviceOnly = false;
        // When DIRECT_FIRST is true, the direct path runs first no matter what forceService says.
        // Otherwise, BUNDLED_ONLY makes the service path the only one, with no direct retry. With
        // both flags false, forceService decides.
        if (!FlagDefaults.DIRECT_FIRST.get().booleanValue()) {
            if (FlagDefaults.BUNDLED_ONLY.get().booleanValue()) {
                useService = true;
                serviceOnly = true;
            } else {
                useService = forceService;
            }
        }
        T result;
        if (useService) {
            result = tryCreateWithService();
            if (result == null && !serviceOnly) {
                result = tryCreateDirect();
            }
        } else {
            result = tryCreateDirect();
            if (result == null) {
                // Sampled report when the direct path returned nothing.
                int sampleRate = FlagDefaults.REPORT_SAMPLE_RATE.get().intValue();
                // nextInt(sampleRate) == 0 reports about one miss in sampleRate; a rate of 100
                // reports roughly 1%. A rate of zero or less makes nextInt throw
                // IllegalArgumentException.
                if (AdsClientFactory.getRandom().nextInt(sampleRate) == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(NPStringFog.decode(""), "");
                    bundle.putInt(NPStringFog.decode(""), 1);
                    AdsClientFactory.getClient().report(context, AdsClientFactory.getClientInfo().clientId, NPStringFog.decode(""), bundle, true);
                }
            }
            if (result == null) {
                result = tryCreateWithService();
            }
        }
        // The subclass fallback is used only when every attempted path returned null.
        return result == null ? createFallback() : result;
    }
}
