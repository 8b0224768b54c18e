/*
 * Asks a remote lookup service, loaded lazily from a dynamite module, about a module and wraps
 * each answer or failure in a LookupResult. setContext must run first, because every query path
 * checks applicationContext and calls ensureLoaded. ensureLoaded binds remoteProvider once under
 * lock, with a double-checked null test on the volatile field. queryPolicy, queryRemote and
 * isRemoteReady allow disk reads under StrictMode during the work and restore the previous thread
 * policy in finally. Load and remote failures are logged and returned as error results, or as
 * false from isRemoteReady, rather than thrown.
 */
package app.availability;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import app.availability.common.Preconditions;
import app.availability.common.RemoteLookupService;
import app.availability.common.RemoteLookupServiceStub;
import app.availability.util.Hashing;
import app.availability.util.Hex;
import app.wrapper.ObjectWrapper;

import java.security.MessageDigest;
import java.util.concurrent.Callable;

import obfuse.NPStringFog;

public final class DynamiteLoader {

    /**
     * Volatile so that the unlocked null check in ensureLoaded sees a provider published by
     * another thread; it is written only inside the synchronized block.
     */
    public static volatile RemoteLookupService remoteProvider = null;
    /**
     * Set once by setContext; the query paths check it with Preconditions.checkNotNull before
     * calling out.
     */
    public static Context applicationContext = null;

    public static final EncodedEntry firstEntry =
            new FirstEncodedEntry(EncodedBytes.fromString(NPStringFog.decode("")));
    public static final EncodedEntry secondEntry = new SecondEncodedEntry(EncodedBytes.fromString(NPStringFog.decode("")));
    public static final EncodedEntry thirdEntry = new ThirdEncodedEntry(EncodedBytes.fromString(NPStringFog.decode("")));
    public static final EncodedEntry fourthEntry = new FourthEncodedEntry(EncodedBytes.fromString(NPStringFog.decode("")));

    /**
     * Guards the one-time creation of remoteProvider in ensureLoaded.
     */
    public static final Object lock = new Object();

    /** Runs {@link #queryInternal(String, EncodedBytes, boolean, boolean)} with disk reads allowed. */
    public static LookupResult queryPolicy(
            String moduleId, EncodedBytes preferredFlow, boolean remote, boolean preferLocal) {
        // allowThreadDiskReads returns the previous policy, and finally restores it even when
        // queryInternal throws, so the relaxation never outlives this call.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return queryInternal(moduleId, preferredFlow, remote, preferLocal);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Stores the application context once; later calls only log a warning.
     */
    public static synchronized void setContext(Context context) {
        // Only the first non-null context is kept, stored as its application context. A null
        // argument leaves the field unset, so a later call can still set it; any call after that
        // only warns.
        if (applicationContext == null) {
            if (context != null) {
                applicationContext = context.getApplicationContext();
            }
        } else {
            Log.w(NPStringFog.decode(""),
                    "");
        }
    }

    public static LookupResult queryInternal(
            String moduleId, EncodedBytes preferredFlow, boolean remote, boolean preferLocal) {
        try {
            ensureLoaded();
        } catch (DynamiteModule.a e) {
            Log.e("", NPStringFog.decode(""), e);
            // String.valueOf turns a null exception message into the text "null", so concat cannot
            // throw.
            String message = String.valueOf(e.getMessage());
            return LookupResult.error(NPStringFog.decode("").concat(message), e);
        }
        Preconditions.checkNotNull(
                applicationContext);
        // The package manager is wrapped as an object for the remote check. A true answer returns
        // a plain success without building any message.
        LookupRequest dynamiteLoaderParams = new LookupRequest(moduleId, preferredFlow, remote, preferLocal);
        boolean fallbackToLocalModule;
        try {
            fallbackToLocalModule =
                    remoteProvider.check(
                            dynamiteLoaderParams, ObjectWrapper.wrap(applicationContext.getPackageManager()));
        } catch (RemoteException e) {
            Log.e("", NPStringFog.decode(""), e);
            return LookupResult.error(NPStringFog.decode(""), e);
        }
        if (fallbackToLocalModule) {
            return LookupResult.success();
        }
        // The message is built only when the result is read.
        Callable<String> callable =
                () -> {
                    final String verdict;
                    // When this query was not remote, the lookup is rerun with remote true and
                    // preferLocal false, and the verdict text depends on whether that succeeded. A
                    // remote query short-circuits and never reruns, so building one message
                    // triggers at most one extra lookup.
                    if (1 != (!remote && queryInternal(moduleId, preferredFlow, true, false).ok ? 1 : 0)) {
                        verdict = NPStringFog.decode("");
                    } else {
                        verdict = NPStringFog.decode("");
                    }
                    // The flow bytes go into the message as a hex-encoded digest, not as raw
                    // bytes.
                    MessageDigest digest = Hashing.getDigest(NPStringFog.decode(""));
                    Preconditions.checkNotNull(digest);
                    return String.format(
                            NPStringFog.decode(""),
                            verdict,
                            moduleId,
                            Hex.encode(digest.digest(preferredFlow.getBytes())),
                            remote,
                            NPStringFog.decode(""));
                };
        return new DeferredLookupResult(callable, null);
    }

    /** Calls {@link #queryRemote(String, boolean, boolean, boolean, boolean)} with the alternate remote call. */
    public static LookupResult queryLocal(
            String dynamiteModuleName,
            boolean preferLatest,
            boolean enableSplitDownloads,
            boolean shouldReportLoadPlayVersion) {
        // Only the module name and preferLatest are passed on; the two middle flags are fixed to
        // false.
        return queryRemote(
                dynamiteModuleName,
                preferLatest,
                false,
                false,
                true);
    }

    /**
     * Asks the remote service about the given module and converts its response into a result.
     *
     * <p>{@code onBridge} selects {@link RemoteLookupService#queryAlternate} instead of
     * {@link RemoteLookupService#queryDefault}.
     */
    public static LookupResult queryRemote(
            String moduleId,
            boolean isVersionPreferrenceLatest,
            boolean allowDynamicDikes,
            boolean enrollSplitApks,
            boolean onBridge) {

        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            // Unlike queryInternal, the context is checked before loading, and the whole body runs
            // under the relaxed disk-read policy that finally restores.
            Preconditions.checkNotNull(
                    applicationContext);
            try {
                ensureLoaded();
            } catch (DynamiteModule.a e) {
                Log.e("", NPStringFog.decode(""), e);
                String message = String.valueOf(e.getMessage());
                return LookupResult.error(NPStringFog.decode("").concat(message), e);
            }

            // Only the module id and the version preference vary; the other flags are fixed to
            // false, and the application context is wrapped and passed as an IBinder.
            ModuleRequest params =
                    new ModuleRequest(
                            moduleId,
                            isVersionPreferrenceLatest,
                            false,
                            (IBinder) ObjectWrapper.wrap(applicationContext),
                            false);
            ModuleResponse result;
            try {
                if (onBridge) {
                    result = remoteProvider.queryAlternate(params);
                } else {
                    result = remoteProvider.queryDefault(params);
                }

            } catch (RemoteException e) {
                Log.e("", NPStringFog.decode(""), e);
                return LookupResult.error(NPStringFog.decode(""), e);
            }

            // A success keeps only the response code; a failure keeps the code, the status and a
            // message.
            if (result.isSuccess()) {
                return LookupResult.successWithCode(result.getCode());
            }

            String errorMessage = result.getMessage();
            // Status 4 is the only case given a NameNotFoundException as cause; other statuses
            // carry no cause.
            PackageManager.NameNotFoundException cause =
                    result.getStatus() == 4
                            ? new PackageManager.NameNotFoundException()
                            : null;
            // A null message from the service is replaced with a fixed default, so the failure
            // result is not built with a null message.
            if (errorMessage == null) {
                errorMessage = NPStringFog.decode("");
            }
            return LookupResult.failure(result.getCode(), result.getStatus(), errorMessage, cause);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static void ensureLoaded() throws DynamiteModule.a {
        // Once the provider is set, this fast path skips locking. The second null check inside the
        // lock keeps two threads that both saw null from loading it twice.
        if (remoteProvider != null) {
            return;
        }
        Preconditions.checkNotNull(
                applicationContext);

        synchronized (lock) {
            if (remoteProvider == null) {
                final String dynamiteModuleName = NPStringFog.decode("");
                final String name = NPStringFog.decode("");
                // The interface comes from RemoteLookupServiceStub.asInterface applied to the
                // object from the DynamiteModule calls. If those throw, the exception reaches the
                // caller before the assignment, so remoteProvider stays null and the next call
                // retries.
                remoteProvider =
                        RemoteLookupServiceStub.asInterface(
                                DynamiteModule.e(applicationContext, DynamiteModule.e, dynamiteModuleName)
                                        .d(name));
            }
        }
    }

    /**
     * Reports false, logging the error, when loading or the remote call fails; disk reads are
     * allowed only for the length of the call.
     */
    public static boolean isRemoteReady() {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            ensureLoaded();
            return remoteProvider.isReady();
        } catch (DynamiteModule.a | RemoteException e) {
            Log.e(NPStringFog.decode(""), "", e);
            return false;
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

}
