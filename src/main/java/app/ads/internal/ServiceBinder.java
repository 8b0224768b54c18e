/*
 * Manages a lazily created connection to a remote cache service and makes blocking calls on it.
 * initialize stores the application context once and, depending on config flags, either connects
 * at once or registers an app-state listener. connectIfNeeded creates and starts a client only
 * when a context exists and no client is held. scheduleUnbind connects and posts a delayed task,
 * and the static helpers let the callback and task classes reach the shared connection state,
 * which the instance methods touch while holding lock.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import app.availability.client.ConfigStore;

import obfuse.NPStringFog;

public final class ServiceBinder
{
    /**
     * Set once by initialize; while it is null, connectIfNeeded does nothing.
     */
    public Context appContext;
    /**
     * Non-null from client creation until disconnectAndClear or clearConnection, and its presence
     * stops connectIfNeeded from creating a second client.
     */
    public ServiceClient connection;

    /**
     * Stays null until setService stores it, and is cleared with the connection; the request
     * methods return default results while it is null.
     */
    public ServiceInterfaceRemote service;
    public final Object lock = new Object();

    /**
     * Created once, so scheduleUnbind can remove and repost the same Runnable.
     */
    public final Runnable unbindTask =
        new UnbindTask(this);

    public static void disconnectAndClear(ServiceBinder binder)
    {
        synchronized (binder.lock)
        {
            if (binder.connection == null)
            {
                return;
            }
            // Only a live or pending connection is disconnected, but both fields are cleared
            // either way.
            if (binder.connection.isConnected() || binder.connection.isConnecting())
            {
                binder.connection.disconnect();
            }
            binder.connection = null;
            binder.service = null;

            // Sends any binder commands this thread has queued to the kernel.
            Binder.flushPendingCommands();

        }
    }


    public static void reconnect(ServiceBinder binder)
    {
        binder.connectIfNeeded();
    }

    public static Object getLock(ServiceBinder binder)
    {
        return binder.lock;
    }

    public static ServiceClient getConnection(ServiceBinder binder)
    {
        return binder.connection;
    }

    /**
     * Drops the reference without disconnecting the client and returns null.
     */
    public static ServiceClient clearConnection(ServiceBinder binder, ServiceClient client)
    {
        binder.connection = null;
        return null;
    }

    public static ServiceInterfaceRemote setService(ServiceBinder binder, ServiceInterfaceRemote service)
    {
        binder.service = service;
        return service;
    }


    public final void initialize(Context incomingCtx)
    {
        if (incomingCtx == null)
        {
            return;
        }
        synchronized (lock)
        {
            // Once a context is stored, later calls do nothing, so the connect flags are read only
            // on the first call with a non-null context.
            if (appContext != null)
            {
                return;
            }
            // The application context is kept rather than the caller's context, so the binder does
            // not hold onto a shorter-lived context.
            appContext = incomingCtx.getApplicationContext();
            // eagerConnect takes priority, and deferredConnect is read only when it is off; with
            // both off, no connection is made until reconnect or scheduleUnbind runs.
            boolean shouldReconnect =
                Config.getValues().get(ConfigFlags.eagerConnect);
            if (shouldReconnect)
            {

                connectIfNeeded();
            }
            else
            {
                boolean shouldConnectAsynchronously =
                    Config.getValues().get(ConfigFlags.deferredConnect);
                if (shouldConnectAsynchronously)
                {
                    ConnectionListener listener =
                        new ServiceBinderListener(this);
                    AppUtils.getAppStateMonitor().addListener(listener);
                }
            }
        }
    }


    public final void scheduleUnbind()
    {
        // With delayedUnbind off, this method does nothing, not even connect.
        boolean shouldScheduleUnbind =
            Config.getValues().get(ConfigFlags.delayedUnbind);
        if (shouldScheduleUnbind)
        {
            synchronized (lock)
            {
                connectIfNeeded();

                // Disconnect again after the configured delay.
                WebViewHelper.mainHandler.removeCallbacks(unbindTask);
                // Removing the task first leaves one pending run, and each call pushes it back to
                // requestTimeoutMillis from now. Example: calls at 0 ms and 300 ms with a 1000 ms
                // timeout make the task run at 1300 ms.
                WebViewHelper.mainHandler.postDelayed(unbindTask,
                    Config.getValues().get(ConfigFlags.requestTimeoutMillis));
            }
        }
    }

    /**
     * Synchronized on this object rather than on lock; connectIfNeeded already holds lock when it
     * calls this.
     */
    public final synchronized ServiceClient createClient(
        ConfigStore.ConnectionCallbacks successCallback,
        ConfigStore.ConnectionFailedListener errorCallback)
    {
        return new ServiceClient(
            appContext,
            AppUtils.getLooperSource().getLooper(),
            successCallback,
            errorCallback);
    }

    public final CacheInfo requestResult(CacheEntry request) {

        synchronized (lock) {
            // Without a service, an empty CacheInfo is returned at once, without trying to
            // connect.
            if (service == null) {
                return new CacheInfo();
            }
            try {

                CacheInfo result = null;
                boolean obsoleteApi = connection.isObsoleteApi();
                if (obsoleteApi) {
                    result = service.getCacheInfoCompat(request);
                } else {
                    result = service.getCacheInfo(request);
                }
                return result;

            } catch (RemoteException e) {
                // A RemoteException is logged, and the caller gets an empty CacheInfo instead of
                // the exception.
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
                return new CacheInfo();
            }
        }
    }

    public final long requestCount(CacheEntry request)
    {
        // -2 is returned when there is no service, when the connection does not report the
        // obsolete API, or when the remote call throws.
        long result = -2;
        synchronized (lock)
        {
            if (service == null)
            {
                return result;
            }
            boolean obsoleteApi = connection.isObsoleteApi();
            if (!obsoleteApi)
            {
                return result;
            }
            try
            {
                result = service.getCacheCount(request);

            }
            catch (RemoteException e)
            {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
                return result;
            }
        }
        return result;
    }


    public final void connectIfNeeded()
    {
        synchronized (lock)
        {
            if (appContext == null || connection != null)
            {
                return;
            }
            connection = createClient(
                new ClientCallbacks(this),
                new ClientErrorCallbacks(this));
            // The client is stored before it starts connecting, so callbacks that run during or
            // after checkAvailabilityAndConnect find it already set.
            connection.checkAvailabilityAndConnect();
        }
    }

}
