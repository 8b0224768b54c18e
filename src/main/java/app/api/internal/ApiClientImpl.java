/*
 * Manages one API connection. connect() fixes a connection mode (1, 2 or 3), initClient builds the
 * OutcomeSender that does the real work, and resumeClient tells that sender to connect. Calls
 * passed to e() go to that sender. While the started flag is set, they are instead tracked in
 * resultRegistry and finished at once. The sender reports back through onConnected,
 * onConnectionSuspended and onConnectionFailed, which drain queued calls, schedule handler
 * messages 1 and 2, and fan events out through callbackDispatcher. connect, disconnect, e, j and
 * the two static helpers take the shared lock before touching state.
 */
package app.api.internal;

import static app.availability.common.Preconditions.checkArgument;
import static app.availability.common.Preconditions.checkNotNull;
import static app.availability.common.Preconditions.checkState;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import app.availability.AvailabilityHelper;
import app.availability.ConnectionResult;
import app.api.Api;
import app.api.Result;
import app.common.CallbackDispatcher;
import app.internal.ClientSettings;
import app.common.StatusListener;
import app.util.DeviceUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import obfuse.NPStringFog;

/**
 * GoogleApiClient implementation.
 *
 */
public final class ApiClientImpl extends GoogleApiClient implements InternalConnectionCallbacks {
    public final Context context;
    public final Lock lock;

    public final CallbackDispatcher callbackDispatcher;

    /**
     * A negative value means no mode was supplied. A value of 0 or more makes the constructor
     * adopt modeFlag as connectionMode and makes connect() insist that it is set.
     */
    public final int requestedMode;

    /**
     * Set in onConnectionSuspended for cause 1 and cleared only by stopConnecting. While it is
     * true, e() finishes calls immediately instead of handing them to clientImpl, and
     * onConnectionFailed does not report failures to listeners.
     */
    public volatile boolean started;

    /**
     * Delay before handler message 1 after a suspension: 10000 ms on wearables and 120000 ms
     * elsewhere.
     */
    public long connectionTimeoutMs = DeviceUtils.isWearable() ? 10000L : 120000L;

    /**
     * Delay before handler message 2 after a suspension; stopConnecting removes both messages.
     */
    public long serviceTimeoutMs = 5000L;

    /**
     * Null until initClient runs. e() throws while it is null, resumeClient fails its null check,
     * and g() returns false.
     */
    public OutcomeSender clientImpl = null;

    /**
     * Registration made during a suspension on non-wearable devices. stopConnecting unregisters it
     * and resets it to null, so a later suspension can register again.
     */
    public ReceiverRegistration serviceManager;

    public final ResultHandler handler;
    public final Map apiClients;
    /**
     * Null unless assigned elsewhere; j() logs and returns when it is null.
     */
    public Set unfinishedResults = null;

    public final ClientSettings clientSettings;

    public final Map apiOptions;

    public final Api.ApiClientFactory apiFactory;

    public final ArrayList clientList;

    public Set pendingKeys = new HashSet<>();

    public final Looper looper;

    public final StatusListener statusListener = new StatusListenerImpl(this);

    public final AvailabilityHelper availability;

    /**
     * Calls waiting for a connection. onConnected replays each one through e(), and disconnect
     * abandons them.
     */
    public final Queue<ApiCall<?, ?>> pendingOperations = new LinkedList<>();

    public final PendingResultTracker resultRegistry;

    /**
     * Null until fixed by the constructor, connect() or initClient. Once it is set, initClient
     * refuses any other value.
     */
    public Integer connectionMode = null;

    public final SignInRegistry signInRegistry = new SignInRegistry();

    /**
     * Only stores collaborators and registers the given connection callbacks and failure listeners
     * with the dispatcher. No connection is built until connect().
     */
    public ApiClientImpl(Context context, Lock lock, Looper looper,
                         ClientSettings clientSettings, AvailabilityHelper availability,
                         Api.ApiClientFactory apiClientFactory,
                         Map apiClients,
                         List connectionCallbacks,
                         List connectOptions,
                         Map apiOptions, int requestedMode, int modeFlag, ArrayList clientList) {
        this.context = context;
        this.lock = lock;
        this.callbackDispatcher = new CallbackDispatcher(looper, this.statusListener);
        this.looper = looper;
        this.handler = new ResultHandler(this, looper);
        this.availability = availability;
        this.requestedMode = requestedMode;
        // modeFlag is ignored when requestedMode is negative, leaving the mode to be computed in
        // connect().
        if (this.requestedMode >= 0) {
            this.connectionMode = modeFlag;
        }

        this.apiClients = apiClients;
        this.apiOptions = apiOptions;
        this.clientList = clientList;

        this.resultRegistry = new PendingResultTracker();

        for (GoogleApiClient.ConnectionCallbacks callback
                : (List<GoogleApiClient.ConnectionCallbacks>) connectionCallbacks) {
            this.callbackDispatcher.addConnectionCallbacks(callback);
        }

        for (GoogleApiClient.OnConnectionFailedListener listener
                : (List<GoogleApiClient.OnConnectionFailedListener>) connectOptions) {
            this.callbackDispatcher.addFailedListener(listener);
        }

        this.clientSettings = clientSettings;
        this.apiFactory = apiClientFactory;

    }

    /**
     * Scans every spec and returns 3 if none requires sign-in. It returns 2 if one requires it,
     * one provides it and defaultMode is true, and 1 otherwise. For example, specs {requires} and
     * {provides} give 2 with defaultMode true but 1 with false, which is what connect() passes.
     */
    public static int computeSignInMode(Iterable apiOptions,
                                        boolean defaultMode) {
        boolean hasSignIn = false;
        boolean hasService = false;

        for (Api.ClientSpec client : (Iterable<Api.ClientSpec>) apiOptions) {
            hasSignIn |= client.requiresSignIn();
            hasService |= client.providesSignIn();
        }

        if (hasSignIn) {
            return hasService && defaultMode ? 2 : 1;
        } else {
            return 3;
        }
    }

    /**
     * Gives the label for a mode number, used in the mismatch message thrown by initClient; every
     * value other than 1, 2 and 3 shares one label.
     */
    public static String modeName(int clientType) {
        switch (clientType) {
            case 1:
                return NPStringFog.decode("");
            case 2:
                return NPStringFog.decode("");
            case 3:
                return NPStringFog.decode("");
            default:
                return NPStringFog.decode("");
        }
    }

    /**
     * Under the lock, asks clientImpl to connect again if the started flag is still set. The flag
     * and any scheduled messages are left as they are.
     */
    public static void stopIfStarted(ApiClientImpl client) {
        client.lock.lock();

        try {
            if (client.started) {
                client.resumeClient();
            }
        } finally {
            client.lock.unlock();
        }

    }

    /**
     * Under the lock, ends the started state through stopConnecting and reconnects through
     * resumeClient only if it had been set.
     */
    public static void stopIfStopped(ApiClientImpl client) {
        client.lock.lock();

        try {
            if (client.stopConnecting()) {
                client.resumeClient();
            }
        } finally {
            client.lock.unlock();
        }

    }

    /**
     * Queued calls pass through e() before connected callbacks fire. e() hands each one to
     * clientImpl unless started is set, in which case it finishes them at once.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        while (!pendingOperations.isEmpty()) {
            e(pendingOperations.remove());
        }

        callbackDispatcher.dispatchConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean b1) {
        // Cause 1 with b1 false starts the started window only if it is not already open. It
        // registers a receiver (not on wearables; a SecurityException just skips it) and schedules
        // messages 1 and 2 after the two timeouts.
        if (cause == 1) {
            if (!b1 && !started) {
                started = true;
                if (serviceManager == null && !DeviceUtils.isWearable()) {
                    try {
                        this.serviceManager = availability
                                .registerReceiver(context.getApplicationContext(),
                                        new ReceiverCallbackImpl(this));
                    } catch (SecurityException ignored) {
                    }
                }

                handler.sendMessageDelayed(handler.obtainMessage(1), connectionTimeoutMs);
                handler.sendMessageDelayed(handler.obtainMessage(2), serviceTimeoutMs);
            }

            cause = 1;
        }

        // The collection is copied to an array so the loop does not iterate the live collection
        // while each result is handed the canceled status.
        BasePendingResult[] pendingRefs = (BasePendingResult[]) resultRegistry.pendingResults
                .toArray(new BasePendingResult[0]);

        for (BasePendingResult<?> ref : pendingRefs) {
            ref.f(PendingResultTracker.CANCELED_STATUS);
        }

        callbackDispatcher.dispatchSuspended(cause);
        callbackDispatcher.flush();
        // Only cause 2 reconnects here; after cause 1 this method starts no reconnect.
        if (cause == 2) {
            resumeClient();
        }

    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Unless the availability helper reports the error code as disabled, the started state and
        // its timers are torn down first, which lets the failure below reach listeners.
        if (!availability.isDisabled(context, result.getErrorCode())) {
            stopConnecting();
        }

        if (!started) {
            callbackDispatcher.dispatchFailed(result);
            callbackDispatcher.flush();
        }

    }

    /**
     * Settles the mode, builds clientImpl if needed and connects it. With no requested mode, the
     * first call computes the mode with defaultMode false, which yields 1 or 3. A stored mode of 2
     * without a requested mode is rejected.
     */
    @Override
    public final void connect() {
        boolean flag1 = true;
        lock.lock();

        try {
            if (requestedMode >= 0) {
                checkState(connectionMode != null,
                        NPStringFog.decode(""));
            } else if (connectionMode == null) {
                connectionMode = ApiClientImpl
                        .computeSignInMode(apiOptions.values(), false);
            } else if (connectionMode == 2) {
                throw new IllegalStateException(NPStringFog
                        .decode(""));
            }

            // checkNotNull throws if the mode is still null, and any value outside 1 to 3 fails
            // the checkArgument below.
            int lockStatus = checkNotNull(this.connectionMode).intValue();
            lock.lock();
            switch (lockStatus) {
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    flag1 = false;
            }

            try {
                checkArgument(flag1,
                        (new StringBuilder(33))
                                .append(NPStringFog.decode(""))
                                .append(lockStatus)
                                .toString());
                // initClient must run before resumeClient, because resumeClient requires
                // clientImpl to exist.
                initClient(lockStatus);
                this.resumeClient();
            } finally {
                lock.unlock();
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Writes the context, the started flag, the queued-call count and the tracked-result count
     * under the prefix, then appends clientImpl's own dump if a client exists.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append(NPStringFog.decode("")).println(context);
        writer.append(prefix).append(NPStringFog.decode(""))
                .print(started);
        writer.append(NPStringFog.decode(""))
                .print(pendingOperations.size());
        writer.append(NPStringFog.decode(""))
                .println(resultRegistry.pendingResults.size());
        OutcomeSender connection = clientImpl;
        if (connection != null) {
            connection.dump(prefix, fd, writer, args);
        }

    }

    /**
     * Under the lock, cancels tracked results, disconnects clientImpl, clears sign-in state and
     * abandons every queued call. If a client exists, it also ends the started window and flushes
     * callbacks.
     */
    @Override
    public final void disconnect() {
        lock.lock();

        try {
            resultRegistry.cancelAll();
            OutcomeSender connection = clientImpl;
            if (connection != null) {
                connection.disconnect();
            }

            signInRegistry.clear();
            Iterator pendingOp = pendingOperations.iterator();

            ApiCall<?, ?> call;
            while (pendingOp.hasNext()) {
                call = (ApiCall) pendingOp.next();
                call.p(null);
                call.c();
            }

            // The iterator loop only visits the calls; clearing the queue here means onConnected
            // will not replay them.
            pendingOperations.clear();
            if (clientImpl != null) {
                stopConnecting();
                callbackDispatcher.flush();
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Routes an API call. The call's client key must be one of apiOptions' keys, and connect()
     * must already have built clientImpl, or an exception is thrown.
     */
    @Override
    public final <A extends app.api.Api.ApiOptions, T extends ApiCall<? extends Result, A>> T e(
            T call) {
        Api api = call.getApi();
        boolean isContained = apiOptions.containsKey(call.getClientKey());
        String apiDisplayName = api != null ? api.getName() : NPStringFog.decode("");
        checkArgument(isContained,
                (new StringBuilder(65 + String.valueOf(apiDisplayName).length()))
                        .append(NPStringFog.decode(""))
                        .append(apiDisplayName)
                        .append(NPStringFog
                                .decode(""))
                        .toString());
        lock.lock();

        try {
            if (clientImpl == null) {
                throw new IllegalStateException(NPStringFog
                        .decode(""));
            }

            // While started, the call joins the queue and the whole queue is drained. Each queued
            // call, this one included, is tracked in resultRegistry and finished with Status.e
            // rather than sent.
            if (started) {
                pendingOperations.add(call);
                while (!pendingOperations.isEmpty()) {
                    ApiCall<?, ?> pendingCall = pendingOperations
                            .remove();
                    resultRegistry.trackResult(pendingCall);
                    pendingCall.finishWith(Status.e);
                }
            } else {
                // Otherwise clientImpl takes the call, and its return value is what the caller
                // receives.
                call = (T) clientImpl.enqueue(call);
                return (T) call;
            }
        } finally {
            lock.unlock();
        }

        return (T) call;
    }

    @Override
    public final Looper getLooper() {
        return looper;
    }

    /**
     * True only when clientImpl exists and reports itself connected, so it is false before
     * connect().
     */
    @Override
    public final boolean g() {
        return clientImpl != null && clientImpl.isConnected();
    }

    @Override
    public final void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        callbackDispatcher.addFailedListener(listener);
    }

    @Override
    public final void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        callbackDispatcher.removeFailedListener(listener);

    }

    /**
     * Under the lock, removes a finished result from unfinishedResults, logging and returning if
     * the set is null or lacks that result. When the last one is removed, clientImpl is stopped.
     */
    @Override
    public final void j(UnfinishedResult result) {
        lock.lock();

        try {
            if (unfinishedResults == null) {
                Log.wtf(
                        NPStringFog.decode(""),
                        NPStringFog
                                .decode(""),
                        new Exception());
                return;
            } else if (!unfinishedResults.remove(result)) {
                Log.wtf(
                        NPStringFog.decode(""),
                        NPStringFog
                                .decode(""),
                        new Exception());
                return;
            }

            lock.lock();

            try {
                boolean isEmpty;
                if (unfinishedResults != null) {
                    isEmpty = unfinishedResults.isEmpty();
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    return;
                }
            } finally {
                lock.unlock();
            }

            if (clientImpl != null) {
                clientImpl.stop();
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Captures dump output as a String. fd and args are passed as null, so clientImpl.dump
     * receives nulls too.
     */
    public final String dumpToString() {
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        dump(NPStringFog.decode(""), (FileDescriptor) null, printWriter, (String[]) null);
        return strWriter.toString();
    }

    /**
     * Returns false and does nothing if started is clear. Otherwise it clears the flag, drops both
     * scheduled messages and unregisters the receiver, then returns true so callers can tell a
     * transition happened.
     */
    public final boolean stopConnecting() {
        if (!started) {
            return false;
        } else {
            started = false;
            handler.removeMessages(2);
            handler.removeMessages(1);
            if (serviceManager != null) {
                serviceManager.unregister();
                serviceManager = null;
            }

            return true;
        }
    }

    /**
     * Fixes the mode and builds clientImpl only once. A mode that differs from one already stored
     * throws, with both labels in the message.
     */
    public final void initClient(int clientType) {
        if (connectionMode == null) {
            this.connectionMode = clientType;
        } else if (connectionMode != clientType) {
            int typeInt = connectionMode;
            String modeType = modeName(clientType);
            String flagType = modeName(typeInt);
            throw new IllegalStateException(
                    (new StringBuilder(51 + modeType.length() + flagType.length()))
                            .append(NPStringFog.decode(""))
                            .append(modeType)
                            .append(NPStringFog.decode(""))
                            .append(flagType)
                            .toString());
        }

        // Mode 1 needs at least one spec that requires sign-in and none that provides it. For
        // example, specs {requires} and {provides} reach mode 1 from connect() and throw here.
        if (clientImpl == null) {
            boolean requiresSignIn = false;
            boolean providesSignIn = false;

            for (Api.ClientSpec option : (Collection<Api.ClientSpec>) this.apiOptions.values()) {
                requiresSignIn |= option.requiresSignIn();
                providesSignIn |= option.providesSignIn();
            }

            OutcomeSender connection;
            switch (connectionMode) {
                case 1:
                    if (!requiresSignIn) {
                        throw new IllegalStateException(NPStringFog
                                .decode(""));
                    }

                    if (providesSignIn) {
                        throw new IllegalStateException(NPStringFog
                                .decode(""));
                    }
                    break;
                // Mode 2 uses the factory only when some spec requires sign-in. Otherwise, like
                // modes 1 and 3, it falls through to a plain SignInClient.
                case 2:
                    if (requiresSignIn) {
                        connection = SignInClientFactory
                                .create(context, this, lock, looper, availability, this.apiOptions,
                                        clientSettings, apiClients, apiFactory, clientList);
                        this.clientImpl = connection;
                        return;
                    }
                    break;
                default:
                    break;
            }

            connection =
                    new SignInClient(context, this, lock, looper, availability,
                            this.apiOptions, clientSettings, this.apiClients,
                            this.apiFactory, this.clientList, this);
            this.clientImpl = connection;
        }
    }

    /**
     * Clears dispatcher callbacks before connecting; checkNotNull throws if initClient has not
     * built clientImpl.
     */
    public final void resumeClient() {
        callbackDispatcher.clear();
        checkNotNull(clientImpl).connect();
    }
}
