/*
 * Creates a signal service either through a dynamically loaded module or from an AdManagerApi, in
 * both cases passing the wrapped context, the ad config and the number 210890000. loadRemote
 * returns null if loading the module or creating the service fails, and createFallback always
 * returns null.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import obfuse.NPStringFog;

import app.wrapper.ObjectWrapper;

public final class ServiceLoader extends RemoteLoader
{
    public final Context context;
    public final AdConfigParcelable config;

    public ServiceLoader(
        AdLoaderFactory factory,
        Context context,
        AdConfigParcelable config)
    {
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object createFallback()
    {
        return null;
    }

    @Override
    public final Object loadRemote()
    {
        ServiceInterface adSignalService;
        Context context = this.context;
        ObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
        ServiceInterface service = null;

        // Module-load, remote and null-pointer failures are all swallowed here, so callers must
        // treat a null result as failure.
        try
        {
            adSignalService = ((AdSignalService)
                ModuleLoader.loadInterface(context, NPStringFog.decode(""),
                AdSignalServiceStub::asInterface)).create(contextWrapper, config, 210890000);
            service = adSignalService;
        }
        catch (ModuleLoadException | RemoteException | NullPointerException e)
        {
        }
        return service;
    }

    @Override
    public final Object loadFromRemote(AdManagerApi api)
    {
        return api.createSignalService(ObjectWrapper.wrap(context), config, 210890000);
    }
}
