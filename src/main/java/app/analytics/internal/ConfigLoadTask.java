/*
 * Gathers the app's identity and configuration and packs them into a RequestInfo.
 * initializeAppInfo must run first. It fills the fields from the package manager, string resources
 * and config, then picks the blocked-event list and Play services availability. The getters and
 * buildAppMetadata call checkInitialized before reading those fields. buildAppMetadata combines
 * them with preference and config values. On first use it computes and caches the signing
 * certificate hash, and it can also read one value through reflection. initializeAppInfo resets
 * appSignatureHash to zero, and buildAppMetadata treats zero as "not computed yet".
 */
package app.analytics.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.text.TextUtils;

import app.availability.common.Preconditions;
import app.availability.common.StringResourceReader;
import app.availability.wrappers.PackageWrappers;
import app.config.flags.ConfigUpdater;
import app.config.flags.OnboardingFlags;
import app.config.flags.ReflectionFlags;
import app.config.flags.StorageFlags;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class ConfigLoadTask extends AnalyticsComponent {
    public String appId;
    /**
     * Unlike appId and gmpAppId, this has no non-null check in its getter. It holds either the
     * manager's app id or a value read from string resources.
     */
    public String appInstanceId;
    public String appName;
    /**
     * Zero means not computed. A failed digest or missing signatures leaves -1, which is cached
     * like any other non-zero hash.
     */
    public long appSignatureHash;
    public String appPackageName;
    /**
     * Holds the installer package name, or a constant substitute when the installer is null.
     */
    public String appStore;
    public String appVersion;
    /**
     * Stays Integer.MIN_VALUE when the package info lookup fails.
     */
    public int appVersionCode;
    /**
     * 1 when Play services report available, otherwise 0.
     */
    public int googlePlayEnabled;
    public String gmpAppId;
    /**
     * Null unless the configured list is non-empty and every name in it is a valid event name.
     */
    public List<String> blockedEvents;
    /**
     * Fixed at construction and passed unchanged into every RequestInfo.
     */
    public final long installTimestamp;

    /**
     * Builds a RequestInfo from the initialized fields, with extraInfo passed straight through.
     * Each field read is preceded by checkInitialized, so this throws if initializeAppInfo has not
     * run. It can also do package-manager and reflection work, so it is guarded against the main
     * thread.
     */
    public final RequestInfo buildAppMetadata(String extraInfo) {
        ensureNotMainThread();
        String packageNameValue = getAppPackageName();
        String appIdValue = getAppId();
        checkInitialized();
        String version = this.appVersion;
        checkInitialized();
        long versionCode = this.appVersionCode;
        checkInitialized();
        Preconditions.checkNotNull(this.appStore);
        String store = this.appStore;
        this.manager.getConfig().checkVersion();
        checkInitialized();
        ensureNotMainThread();
        long signatureHash = this.appSignatureHash;
        // The hash is cached only when non-zero. Outcomes that set zero, such as a skipped
        // signature, a missing package or a null package manager, are recomputed on every call.
        if (signatureHash == 0L) {
            EventBuilder utils = this.manager.getUtils();
            Context context = this.manager.getContext();
            String packageName = this.manager.getContext().getPackageName();
            utils.ensureNotMainThread();
            Preconditions.checkNotNull(context);
            Preconditions.checkNotEmpty(packageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest digest = EventBuilder.getMessageDigest();
            // -1 remains when no digest is available or the package reports no signatures.
            signatureHash = -1L;
            if (digest == null) {
                utils.manager.getLogger().getErrorLogger().log(NPStringFog.decode(""));
            } else if (packageManager != null) {
                try {
                    if (!utils.shouldSkipSignature(context, packageName)) {
                        // 64 is PackageManager.GET_SIGNATURES. Only the first signature is hashed.
                        Signature[] signatures = PackageWrappers.of(context).getPackageInfo(utils.manager.getContext().getPackageName(), 64).signatures;
                        if (signatures != null && signatures.length > 0) {
                            signatureHash = EventBuilder.hashBytes(digest.digest(signatures[0].toByteArray()));
                        } else {
                            utils.manager.getLogger().getWarnLogger().log(NPStringFog.decode(""));
                        }
                    } else {
                        signatureHash = 0L;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    utils.manager.getLogger().getErrorLogger().logWarn(NPStringFog.decode(""), e);
                    signatureHash = 0L;
                }
            } else {
                signatureHash = 0L;
            }
            this.appSignatureHash = signatureHash;
        }
        boolean analyticsEnabled = this.manager.isAnalyticsEnabled();
        // True unless the preference store's isFirstRun is set.
        boolean notDisabled = !this.manager.getPreferenceStore().isFirstRun;
        ensureNotMainThread();
        // Value read by reflection from an optional class, if present
        String reflectedValue = null;
        // Reflection runs only when analytics is enabled and the reflectionDisabled flag is off.
        // Every failure path leaves reflectedValue null.
        if (this.manager.isAnalyticsEnabled()) {
            ReflectionFlags.init();
            if (this.manager.getConfig().getFlag(null, SettingsRegistry.reflectionDisabled)) {
                this.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
            } else {
                Class<?> loadedClass;
                try {
                    // A missing class is the expected case, so it is not logged.
                    loadedClass = this.manager.getContext().getClassLoader().loadClass(NPStringFog.decode(""));
                } catch (ClassNotFoundException e) {
                    loadedClass = null;
                }
                if (loadedClass != null) {
                    Object instance = null;
                    try {
                        // A static method taking a Context is invoked with a null receiver. The
                        // object it returns is the receiver for the no-argument call below.
                        instance = loadedClass.getDeclaredMethod(NPStringFog.decode(""), Context.class).invoke(null, this.manager.getContext());
                    } catch (Exception e) {
                        this.manager.getLogger().getDebugLogger().log(NPStringFog.decode(""));
                    }
                    if (instance != null) {
                        try {
                            reflectedValue = (String) loadedClass.getDeclaredMethod(NPStringFog.decode("")).invoke(instance);
                        } catch (Exception e) {
                            this.manager.getLogger().getWarnLoggerRemoteOnly().log(NPStringFog.decode(""));
                        }
                    }
                }
            }
        }
        AppMeasurementManager appManager = this.manager;
        Long storedTime = appManager.getPreferenceStore().storedTimestamp.get();
        // A stored timestamp of zero means none was recorded. Otherwise the earlier of the two
        // times wins: initTime 5000 with a stored 3000 gives 3000, and a stored 0 gives 5000.
        long firstTime = storedTime.longValue() == 0L ? appManager.initTime : Math.min(appManager.initTime, storedTime.longValue());
        checkInitialized();
        int playEnabled = this.googlePlayEnabled;
        boolean configEnabled = this.manager.getConfig().isConfigEnabled();
        AppPreferences preferenceStore = this.manager.getPreferenceStore();
        preferenceStore.ensureNotMainThread();
        boolean storedFlag = preferenceStore.getPreferences().getBoolean(NPStringFog.decode(""), false);
        checkInitialized();
        String instanceId = this.appInstanceId;
        Boolean setting = this.manager.getConfig().getBooleanSetting(NPStringFog.decode(""));
        // The setting is inverted while keeping null: true becomes false, false becomes true, and
        // a missing setting stays null.
        Boolean invertedSetting = setting == null ? null : Boolean.valueOf(!setting.booleanValue());
        long installTime = this.installTimestamp;
        List<String> events = this.blockedEvents;
        ConfigUpdater.init();
        // The GMP id is sent only when the experiments flag is on. getGmpAppId then throws if the
        // id is null.
        String gmpId = this.manager.getConfig().getFlag(null, SettingsRegistry.experimentsEnabled) ? getGmpAppId() : null;
        StorageFlags.init();
        // The stored value is used only when storedValueEnabled is on; otherwise a constant takes
        // its place.
        String storedValue = this.manager.getConfig().getFlag(null, SettingsRegistry.storedValueEnabled) ? this.manager.getPreferenceStore().getSettings().getValue() : NPStringFog.decode("");
        return new RequestInfo(packageNameValue, appIdValue, version, versionCode, store, 37000L, signatureHash, extraInfo, analyticsEnabled, notDisabled, reflectedValue, 0L, firstTime, playEnabled, configEnabled, storedFlag, instanceId, invertedSetting, installTime, events, gmpId, storedValue);
    }

    @Override
    public final boolean isEnabled() {
        // Always enabled, unconditionally.
        return true;
    }

    /**
     * This getter and the two below it check initialization and non-null, so they throw before
     * initializeAppInfo has filled the field.
     */
    public final String getAppPackageName() {
        checkInitialized();
        Preconditions.checkNotNull(this.appPackageName);
        return this.appPackageName;
    }

    public final String getAppId() {
        checkInitialized();
        Preconditions.checkNotNull(this.appId);
        return this.appId;
    }

    public final String getAppInstanceId() {
        checkInitialized();
        return this.appInstanceId;
    }

    public final String getGmpAppId() {
        checkInitialized();
        Preconditions.checkNotNull(this.gmpAppId);
        return this.gmpAppId;
    }

    public final int getAppVersionCode() {
        checkInitialized();
        return this.appVersionCode;
    }

    public final int getGooglePlayEnabled() {
        checkInitialized();
        return this.googlePlayEnabled;
    }

    /**
     * No initialization check here. The result is null before initialization and whenever the
     * configured list was rejected.
     */
    public final List<String> getBlockedEvents() {
        return this.blockedEvents;
    }

    /**
     * installTimestamp is the only state set here; everything else waits for initializeAppInfo.
     */
    public ConfigLoadTask(AppMeasurementManager appMeasurementManager, long installTimestamp) {
        super(appMeasurementManager);
        this.installTimestamp = installTimestamp;
    }

    @Override
    @EnsuresNonNull({"appId", "appStore", "appName", "gmpAppId", "gaAppId"})
    public final void initializeAppInfo() {
        // Reads package data, installer and label first, then resolves ids from resources, then
        // the blocked-event list and Play availability. Fields keep defaults or partial values
        // when a lookup fails, because failures are logged, not thrown. The one exception is the
        // resource section, where an IllegalStateException stops the remaining id reads.
        String packageName = this.manager.getContext().getPackageName();
        PackageManager packageManager = this.manager.getContext().getPackageManager();
        String versionName = NPStringFog.decode("");
        int versionCode = Integer.MIN_VALUE;
        String emptyValue = NPStringFog.decode("");
        String resourcePackageName = "";
        // The label starts as the same constant as the version name and keeps it when the label is
        // empty or the lookup fails.
        String label = versionName;
        if (packageManager == null) {
            this.manager.getLogger().getErrorLogger().logWarn(NPStringFog.decode(""), AppLogger.wrapSensitive(packageName));
        } else {
            try {
                // An IllegalArgumentException here is logged and leaves the empty literal in
                // place.
                resourcePackageName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                this.manager.getLogger().getErrorLogger().logWarn(NPStringFog.decode(""), AppLogger.wrapSensitive(packageName));
            }
            if (resourcePackageName == null) {
                resourcePackageName = NPStringFog.decode("");
            } else if (NPStringFog.decode("").equals(resourcePackageName)) {
                resourcePackageName = emptyValue;
            }
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(this.manager.getContext().getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        label = applicationLabel.toString();
                    }
                    // versionName can be null in PackageInfo and is stored as is.
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                this.manager.getLogger().getErrorLogger().logError(NPStringFog.decode(""), AppLogger.wrapSensitive(packageName), label);
            }
        }
        this.appPackageName = packageName;
        this.appStore = resourcePackageName;
        this.appVersion = versionName;
        this.appVersionCode = versionCode;
        this.appName = label;
        // Resetting to zero makes the next buildAppMetadata recompute the signature hash.
        this.appSignatureHash = 0;
        boolean useCustomAppId = false;
        // useCustomAppId is set only when the manager has a non-empty app id and its instance id
        // equals a specific constant.
        if (!TextUtils.isEmpty(this.manager.getAppId())) {
            String appInstanceId2 = this.manager.getAppInstanceId();
            if (NPStringFog.decode("").equals(appInstanceId2)) {
                useCustomAppId = true;
            }
        }
        // Each status from 0 to 7 logs its own message, at verbose, info or remote-only warn
        // level. Any other value takes the branch shared with 7's sibling. computeStatus is
        // checked again after the ids are read.
        int computeStatus = this.manager.computeStatus();
        if (computeStatus == 0) {
            this.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
        } else if (computeStatus == 1) {
            this.manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
        } else if (computeStatus == 2) {
            this.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
        } else if (computeStatus == 3) {
            this.manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
        } else if (computeStatus != 4) {
            if (computeStatus != 5) {
                if (computeStatus != 6) {
                    if (computeStatus != 7) {
                        this.manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
                    } else {
                        this.manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
                    }
                } else {
                    this.manager.getLogger().getWarnLoggerRemoteOnly().log(NPStringFog.decode(""));
                }
            } else {
                this.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
            }
        } else {
            this.manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
        }
        // All three ids are reset before the resource reads. A thrown IllegalStateException then
        // leaves them at emptyValue or at whatever was already assigned.
        this.appId = emptyValue;
        this.appInstanceId = emptyValue;
        this.gmpAppId = emptyValue;
        this.manager.refreshStatus();
        if (useCustomAppId) {
            // The manager's app id replaces the instance id here, but a later resource read in the
            // try block can overwrite it.
            this.appInstanceId = this.manager.getAppId();
        }
        try {
            OnboardingFlags.init();
            FlagValue<Boolean> onboardingFlag = SettingsRegistry.onboardingEnabled;
            boolean useOrigin = this.manager.getConfig().getFlag(null, onboardingFlag);
            String appIdKey = NPStringFog.decode("");
            String appIdValue;
            // The onboarding flag chooses between a lookup scoped to the manager's app origin and
            // the default resource lookup.
            if (useOrigin) {
                appIdValue = ScopeHelper.readResource(this.manager.getContext(), appIdKey, this.manager.getAppOrigin());
            } else {
                appIdValue = ScopeHelper.readDefaultResource(this.manager.getContext(), appIdKey);
            }
            this.appId = !TextUtils.isEmpty(appIdValue) ? appIdValue : emptyValue;
            ConfigUpdater.init();
            boolean experiments = this.manager.getConfig().getFlag(null, SettingsRegistry.experimentsEnabled);
            String instanceIdKey = NPStringFog.decode("");
            // Without experiments, gmpAppId stays emptyValue and the instance id is read only when
            // an app id was found. With experiments, the GMP id is read too, and the instance id
            // is read when either id is non-empty.
            if (!experiments) {
                if (!TextUtils.isEmpty(appIdValue)) {
                    OnboardingFlags.init();
                    if (this.manager.getConfig().getFlag(null, onboardingFlag)) {
                        Context context = this.manager.getContext();
                        String origin = this.manager.getAppOrigin();
                        Preconditions.checkNotNull(context);
                        this.appInstanceId = ResourceUtils.getStringByName(instanceIdKey, context.getResources(),
                                TextUtils.isEmpty(origin) ? ResourceUtils.getResourcePackageName2(context) : origin);
                    } else {
                        this.appInstanceId = new StringResourceReader(this.manager.getContext()).getString(instanceIdKey);
                    }
                }
            } else {
                OnboardingFlags.init();
                boolean useOriginForGmp = this.manager.getConfig().getFlag(null, onboardingFlag);
                String gmpKey = NPStringFog.decode("");
                if (useOriginForGmp) {
                    Context context = this.manager.getContext();
                    String origin = this.manager.getAppOrigin();
                    Preconditions.checkNotNull(context);
                    Resources resources = context.getResources();
                    // An empty origin falls back to the context's resource package name, as in the
                    // non-experiment path.
                    if (TextUtils.isEmpty(origin)) {
                        origin = ResourceUtils.getResourcePackageName2(context);
                    }
                    String gmpValue = ResourceUtils.getStringByName(gmpKey, resources, origin);
                    this.gmpAppId = !TextUtils.isEmpty(gmpValue) ? gmpValue : emptyValue;
                    if (!TextUtils.isEmpty(appIdValue) || !TextUtils.isEmpty(gmpValue)) {
                        this.appInstanceId = ResourceUtils.getStringByName(instanceIdKey, resources, origin);
                    }
                } else {
                    StringResourceReader reader = new StringResourceReader(this.manager.getContext());
                    String gmpValue = reader.getString(gmpKey);
                    this.gmpAppId = !TextUtils.isEmpty(gmpValue) ? gmpValue : emptyValue;
                    if (!TextUtils.isEmpty(appIdValue) || !TextUtils.isEmpty(gmpValue)) {
                        this.appInstanceId = reader.getString(instanceIdKey);
                    }
                }
            }
            if (computeStatus == 0) {
                // Logs the package and the app id, or the instance id when the app id is empty.
                this.manager.getLogger().getVerboseLogger().logError(NPStringFog.decode(""), this.appPackageName, TextUtils.isEmpty(this.appId) ? this.appInstanceId : this.appId);
            }
        } catch (IllegalStateException e) {
            this.manager.getLogger().getErrorLogger().logError(NPStringFog.decode(""), AppLogger.wrapSensitive(packageName), e);
        }
        // blockedEvents starts as null. A null config list leaves it null, and an empty list logs
        // a warning and leaves it null. A non-empty list is accepted only if no name fails
        // validation. For example, with two names where the second fails, the loop breaks and the
        // field stays null.
        this.blockedEvents = null;
        this.manager.refreshStatus();
        List<String> list = this.manager.getConfig().getList(NPStringFog.decode(""));
        if (list == null) {
            this.blockedEvents = list;
        } else if (list.size() == 0) {
            this.manager.getLogger().getWarnLoggerRemoteOnly().log(NPStringFog.decode(""));
        } else {
            // Only accepted when every listed name is valid
            Iterator<String> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!this.manager.getUtils().isValidEventName(NPStringFog.decode(""), it.next())) {
                        break;
                    }
                } else {
                    this.blockedEvents = list;
                    break;
                }
            }
        }
        // Without a package manager, Play availability is not checked and reads as 0.
        if (packageManager != null) {
            this.googlePlayEnabled = app.availability.wrappers.PlayServicesChecker.getInstance(this.manager.getContext()).isAvailable() ? 1 : 0;
        } else {
            this.googlePlayEnabled = 0;
        }
    }

    public final List<String> getSafelistedEvents() {
        // Returns the same list as getBlockedEvents, with no initialization check.
        return getBlockedEvents();
    }

    /** The version of the app, which the service's store file records. */
    public final int getStoreVersion() {
        // Goes through getAppVersionCode, so it throws before initialization.
        return getAppVersionCode();
    }
}
