/*
 * Serves the measurement binder interface by checking the caller's package, then handing work to
 * the service executor. Calls that change state use runOnServiceThread and return at once, while
 * queries submit a task and block on its Future, turning failures into logged null or empty
 * results. checkPackageAccess binds this instance to the first package whose UID matches the
 * caller, and every later call must name that same package unless the caller was verified.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import app.availability.AvailabilityUtils;
import app.availability.CallerVerifier;
import app.availability.util.UidUtils;
import app.config.flags.BundleExperimentHelper;
import app.config.flags.ExperimentHelper;

import d.i.b.e.g.q.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import obfuse.NPStringFog;

public final class MeasurementServiceImpl extends CampaignListenerStub {
    /**
     * Verification result, computed on the first call that asks for it and reused for the life of
     * this instance.
     */
    public Boolean callerVerified;
    public final AnalyticsService app;
    /**
     * Starts null and is set once by checkPackageAccess to the first package the calling UID owns.
     */
    public String packageName;

    public MeasurementServiceImpl(AnalyticsService app, String packageName) {
        o_2.k(app);
        this.app = app;
        this.packageName = null;
    }

    public static AnalyticsService getApp(MeasurementServiceImpl instance) {
        return instance.app;
    }

    @Override
    public final void addConditionalProperty(ConditionalProperty conditionalProperty) {
        o_2.k(conditionalProperty);
        o_2.k(conditionalProperty.userAttribute);
        checkPackageAccess(conditionalProperty.appId, true);
        // The queued task gets a new instance built from the argument, not the caller's object.
        ConditionalProperty conditionalProperty2 = new ConditionalProperty(conditionalProperty);
        runOnServiceThread(new AddConditionalPropertyTask(this, conditionalProperty2));
    }

    // Replaces a matching event with a copy under another name.
    public final EventParcel sanitizeEvent(EventParcel input, RequestInfo request) {
        String name = input.name;
        if (NPStringFog.decode("").equals(name)) {
            EventBundle params = input.params;
            // A null or empty params bundle never matches, so the input is returned as is.
            if (params != null && params.getSize() != 0) {
                String value = input.params.getString(NPStringFog.decode(""));
                if (NPStringFog.decode("").equals(value)
                        || NPStringFog.decode("").equals(value)) {
                    this.app.getLogger().info().log(NPStringFog.decode(""), input.toString());
                    // The copy keeps the params, origin and timestamp; only the name differs.
                    return new EventParcel(NPStringFog.decode(""), input.params, input.origin, input.timestamp);
                }
            }
        }
        return input;
    }

    @Override
    public final void logEventAtTime(long timestamp, String origin, String name, String params) {
        runOnServiceThread(new LogEventAtTimeTask(this, name, params, origin, timestamp));
    }

    @Override
    public final List<UserAttributeParcel> getUserProperties(RequestInfo request, boolean stringToo) {
        validateAppInfo(request, false);
        Future submit = this.app.getExecutor().submit(new GetUserPropertiesTask(this, request));
        try {
            // This blocks the binder thread until the executor has run the query.
            List<UserPropertyRecord> userProperties = (List) submit.get();
            List<UserAttributeParcel> arrayList = new ArrayList<>(userProperties.size());
            for (UserPropertyRecord userPropertyRecord : userProperties) {
                // Names that EventBuilder.isInternalName accepts are dropped unless stringToo is
                // set.
                if (!stringToo && EventBuilder.isInternalName(userPropertyRecord.name)) {
                    continue;
                }
                arrayList.add(new UserAttributeParcel(userPropertyRecord));
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            this.app.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(request.packageName), e);
            return null;
        }
    }

    @Override
    public final void resetAnalyticsData(RequestInfo request) {
        ExperimentHelper.ensureLoaded();
        // Resets happen only while this config flag is on; otherwise the call is a no-op.
        if (this.app.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)) {
            o_2.g(request.packageName);
            o_2.k(request.resetConfig);
            Runnable task = new ResetAnalyticsDataTask(this, request);
            o_2.k(task);
            // On the primary thread the reset runs at once; otherwise it is queued with
            // executeUrgent rather than the normal queue.
            if (this.app.getExecutor().isOnPrimaryThread()) {
                task.run();
            } else {
                this.app.getExecutor().executeUrgent(task);
            }
        }
    }

    @Override
    public final void uninstallApp(RequestInfo request) {
        checkPackageAccess(request.packageName, false);
        runOnServiceThread(new UninstallAppTask(this, request));
    }

    public final void validateAppInfo(RequestInfo request, boolean setResetApp) {
        o_2.k(request);
        // The caller check is never skipped here, since callerCheck is false.
        checkPackageAccess(request.packageName, false);
        this.app.getRandomSource().checkAppIds(request.appId, request.secondaryAppId, request.tertiaryAppId);
    }

    @Override
    public final void storeEventBundle(Bundle bundle, RequestInfo request) {
        BundleExperimentHelper.ensureLoaded();
        // The bundle is stored only while this config flag is on.
        if (this.app.getConfig().getBoolean(null, SettingsRegistry.spellCheckEnabled)) {
            validateAppInfo(request, false);
            runOnServiceThread(() -> {
                MeasurementDatabase database = this.app.getDatabase();
                String requestPackage = request.packageName;
                // The insert must run on the worker thread against an initialized database; the
                // lambda is queued, so these checks apply to the thread that runs it.
                database.assertOnWorkerThread();
                database.assertInitialized();
                EventRecord eventRecord = new EventRecord(database.manager, NPStringFog.decode(""), requestPackage, "", 0L, 0L, bundle);
                byte[] data = database.recordSerializer.getEventEncoder().encode(eventRecord).toByteArray();
                Object formattedName = database.manager.getDataHelper().formatAppId(requestPackage);
                database.manager.getLogger().verbose().log(NPStringFog.decode(""), formattedName, Integer.valueOf(data.length));
                ContentValues contentValues = new ContentValues();
                contentValues.put(NPStringFog.decode(""), requestPackage);
                contentValues.put(NPStringFog.decode(""), data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with the
                    // same key is replaced; -1 means the insert failed.
                    if (database.getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 5) == -1L) {
                        database.manager.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(requestPackage));
                    }
                } catch (SQLiteException e) {
                    database.manager.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(requestPackage), e);
                }
            });
        }
    }

    @Override
    public final List<ConditionalProperty> getConditionalProperties(String origin, String app, RequestInfo request) {
        validateAppInfo(request, false);
        Future submit = this.app.getExecutor().submit(new GetConditionalPropertiesTask(this, request, origin, app));
        try {
            return (List) submit.get();
        } catch (InterruptedException | ExecutionException e2) {
            this.app.getLogger().error().log(NPStringFog.decode(""), e2);
            return Collections.emptyList();
        }
    }

    @Override
    public final void updateConditionalProperty(ConditionalProperty conditionalProperty, RequestInfo request) {
        o_2.k(conditionalProperty);
        o_2.k(conditionalProperty.userAttribute);
        validateAppInfo(request, false);
        ConditionalProperty conditionalProperty2 = new ConditionalProperty(conditionalProperty);
        // The stored appId comes from the validated request, not from the caller's object.
        conditionalProperty2.appId = request.packageName;
        runOnServiceThread(new UpdateConditionalPropertyTask(this, conditionalProperty2, request));
    }

    @Override
    public final void logEventWithOrigin(EventParcel eventParcel, String origin, String logEvent) {
        o_2.k(eventParcel);
        o_2.g(origin);
        checkPackageAccess(origin, true);
        runOnServiceThread(new LogEventWithOriginTask(this, eventParcel, origin));
    }

    @Override
    public final byte[] serializeEvent(EventParcel eventParcel, String origin) {
        o_2.g(origin);
        o_2.k(eventParcel);
        checkPackageAccess(origin, true);
        this.app.getLogger().debug().log(NPStringFog.decode(""), this.app.getAppSettings().formatEventName(eventParcel.name));
        // Start time in milliseconds; with a start of 5_000_000_000 ns and an end of 5_250_000_000
        // ns the log shows 250.
        long d = this.app.getClock().nowNanos() / 1000000;
        // Submitted urgently because this caller blocks on the result.
        Future submitUrgent = this.app.getExecutor().submitUrgent(new BundleUploadTask(this, eventParcel, origin));
        try {
            byte[] bArr = (byte[]) submitUrgent.get();
            // A null result is logged and replaced by an empty array, so only a failed task
            // returns null.
            if (bArr == null) {
                this.app.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(origin));
                bArr = new byte[0];
            }
            long d2 = this.app.getClock().nowNanos();
            this.app.getLogger().debug().log(NPStringFog.decode(""), this.app.getAppSettings().formatEventName(eventParcel.name), Integer.valueOf(bArr.length), Long.valueOf(d2 / 1000000 - d));
            return bArr;
        } catch (InterruptedException | ExecutionException e2) {
            this.app.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(origin), this.app.getAppSettings().formatEventName(eventParcel.name), e2);
            return null;
        }
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, RequestInfo request) {
        o_2.k(userAttributeParcel);
        validateAppInfo(request, false);
        runOnServiceThread(new SetUserPropertyTask(this, userAttributeParcel, request));
    }

    @Override
    public final void registerApp(RequestInfo request) {
        validateAppInfo(request, false);
        runOnServiceThread(new RegisterAppTask(this, request));
    }

    public final void runOnServiceThread(Runnable task) {
        o_2.k(task);
        // On the primary thread the task runs inline and its effects are visible on return; from
        // any other thread it is queued and runs later.
        if (this.app.getExecutor().isOnPrimaryThread()) {
            task.run();
        } else {
            this.app.getExecutor().execute(task);
        }
    }

    @Override
    public final List<UserAttributeParcel> getUserPropertiesByName(String origin, String name, boolean includeStrings, RequestInfo request) {
        validateAppInfo(request, false);
        Future submit = this.app.getExecutor().submit(new GetUserPropertiesByNameTask(this, request, origin, name));
        try {
            List<UserPropertyRecord> list = (List) submit.get();
            List<UserAttributeParcel> arrayList = new ArrayList<>(list.size());
            for (UserPropertyRecord userPropertyRecord : list) {
                if (!includeStrings && EventBuilder.isInternalName(userPropertyRecord.name)) {
                    continue;
                }
                arrayList.add(new UserAttributeParcel(userPropertyRecord));
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e2) {
            this.app.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(request.packageName), e2);
            return Collections.emptyList();
        }
    }

    // Trusted callers skip the package check when callerCheck is set.
    public final void checkPackageAccess(String packageName, boolean callerCheck) {
        // A null or empty package is rejected before any UID lookup.
        if (TextUtils.isEmpty(packageName)) {
            this.app.getLogger().error().log(NPStringFog.decode(""));
            throw new SecurityException(NPStringFog.decode(""));
        }
        try {
            if (callerCheck) {
                if (this.callerVerified == null) {
                    // Computed once: later calls reuse the cached answer even if the calling UID
                    // changes.
                    this.callerVerified = NPStringFog.decode("").equals(this.packageName)
                            || UidUtils.isPlatformUid(this.app.getContext(), Binder.getCallingUid())
                            || CallerVerifier.getInstance(this.app.getContext()).isVerifiedUid(Binder.getCallingUid());
                }
                if (this.callerVerified.booleanValue()) {
                    return;
                }
            }
            // Binding happens only while no package is bound and the calling UID owns the named
            // package.
            if (this.packageName == null && AvailabilityUtils.isUidForPackage(this.app.getContext(), Binder.getCallingUid(), packageName)) {
                this.packageName = packageName;
            }
            // Covers both an unbound instance whose UID did not match and a call that names a
            // different package.
            if (!packageName.equals(this.packageName)) {
                Object[] objArr = new Object[]{packageName};
                throw new SecurityException(String.format(NPStringFog.decode(""), objArr));
            }
        } catch (SecurityException e2) {
            this.app.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(packageName));
            throw e2;
        }
    }

    @Override
    public final String getAppInstanceId(RequestInfo request) {
        validateAppInfo(request, false);
        // Access and app ids are checked before the service is asked for the instance id.
        return this.app.fetchAppInstanceId(request);
    }

    @Override
    public final List<ConditionalProperty> getConditionalPropertiesForApp(String packageName, String origin, String name) {
        // Here a verified caller skips the package binding, since callerCheck is true.
        checkPackageAccess(packageName, true);
        Future submit = this.app.getExecutor().submit(new GetConditionalPropertiesForAppTask(this, packageName, origin, name));
        try {
            return (List) submit.get();
        } catch (InterruptedException | ExecutionException e2) {
            this.app.getLogger().error().log(NPStringFog.decode(""), e2);
            return Collections.emptyList();
        }
    }

    @Override
    public final void clearAppData(RequestInfo request) {
        validateAppInfo(request, false);
        // Runs inline on the primary thread, otherwise asynchronously, like the other update
        // calls.
        runOnServiceThread(new ClearAppDataTask(this, request));
    }

    @Override
    public final void queueEvent(EventParcel eventParcel, RequestInfo request) {
        o_2.k(eventParcel);
        validateAppInfo(request, false);
        runOnServiceThread(new QueueEventTask(this, eventParcel, request));
    }

    @Override
    public final List<UserAttributeParcel> getUserPropertiesForOrigin(String packageName, String origin, String name, boolean includeStrings) {
        checkPackageAccess(packageName, true);
        // Blocks until the executor returns the records for this package, origin and name.
        Future submit = this.app.getExecutor().submit(new GetUserPropertiesForOriginTask(this, packageName, origin, name));
        try {
            List<UserPropertyRecord> list = (List) submit.get();
            List<UserAttributeParcel> arrayList = new ArrayList<>(list.size());
            for (UserPropertyRecord userPropertyRecord : list) {
                if (!includeStrings && EventBuilder.isInternalName(userPropertyRecord.name)) {
                    continue;
                }
                arrayList.add(new UserAttributeParcel(userPropertyRecord));
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e2) {
            this.app.getLogger().error().log(NPStringFog.decode(""), AppLogger.safeValue(packageName), e2);
            return Collections.emptyList();
        }
    }

    public static AnalyticsService getManager(MeasurementServiceImpl instance) {
        return instance.app;
    }
}
