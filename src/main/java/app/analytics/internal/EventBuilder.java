package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.availability.AvailabilityUtils;
import app.config.flags.ResultCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * The rules of event, parameter and user-property names and values (a name starts with a letter and holds letters,
 * digits and '_'; names that start with '_' are the library's own), the building of events from app input, error
 * events, hashing, randomness and the services app's status.
 */
public final class EventBuilder extends AnalyticsComponent {
    public static final String ERROR_EVENT = "_error";
    public static final String ERROR_PARAM = "ga_error";
    public static final String ERROR_VALUE_PARAM = "ga_error_value";
    public static final String ERROR_LENGTH_PARAM = "ga_error_length";
    public static final String ENGAGEMENT_TIME = "engagement_time_msec";
    public static final String RESULT_KEY = "r";
    public static final int MAX_PARAMS = 25;
    public static final int MAX_PARAM_NAME = 40;
    public static final int MAX_VALUE = 100;
    public static final int MAX_PROPERTY_NAME = 24;
    public static final int MAX_PROPERTY_VALUE = 36;
    public SecureRandom random;

    public EventBuilder(AppMeasurementManager manager) {
        super(manager);
    }

    @Override
    public final boolean isTransient() {
        return true;
    }

    // Names.

    public static boolean isInternalName(String name) {
        return !TextUtils.isEmpty(name) && name.startsWith("_");
    }

    public static boolean isCustomEvent(String name) {
        return !isInternalName(name);
    }

    public static boolean isSpecialEventName(String name) {
        return isCustomEvent(name);
    }

    public static boolean acceptsDefaultParams(String name) {
        return !isInternalName(name);
    }

    public static boolean areEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean safeEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** True when the name is there, starts with a letter and holds only letters, digits and '_'. */
    public final boolean isNamePresent(String type, String name) {
        if (TextUtils.isEmpty(name)) {
            this.manager.getLogger().invalidUsage().log("Name is required", type);
            return false;
        }
        int first = name.codePointAt(0);
        if (!Character.isLetter(first) && first != '_') {
            this.manager.getLogger().invalidUsage().log("Name must start with a letter", type, name);
            return false;
        }
        for (int i = Character.charCount(first); i < name.length(); ) {
            int c = name.codePointAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                this.manager.getLogger().invalidUsage().log("Name must hold letters, digits or _ only", type, name);
                return false;
            }
            i += Character.charCount(c);
        }
        return true;
    }

    /** False for a reserved name that the allowed list does not hold. */
    public final boolean isNameAllowed(String type, String[] reserved, String[] allowed, String name) {
        if (name == null) {
            return false;
        }
        if (Arrays.asList(reserved).contains(name) && (allowed == null || !Arrays.asList(allowed).contains(name))) {
            this.manager.getLogger().invalidUsage().log("Name is reserved", type, name);
            return false;
        }
        return true;
    }

    public final boolean isNameWithinLength(String type, int max, String name) {
        if (name == null || name.codePointCount(0, name.length()) > max) {
            this.manager.getLogger().invalidUsage().log("Name is too long", type, max, name);
            return false;
        }
        return true;
    }

    /** 0 when the event name may be logged; else the error code (2 invalid or too long, 13 reserved). */
    public final int validateEventName(String name, boolean strict) {
        if (!isNamePresent("event", name) || (!isInternalName(name) && name.startsWith("_"))) {
            return 2;
        }
        if (!isNameAllowed("event", ParamNameTables.RESERVED_PARAM_NAMES, strict ? ParamNameTables.ITEM_PARAM_NAMES : null, name)) {
            return 13;
        }
        return isNameWithinLength("event", MAX_PARAM_NAME, name) ? 0 : 2;
    }

    public final boolean isValidEventName(String type, String name) {
        return isNamePresent(type, name) && isNameWithinLength(type, MAX_PARAM_NAME, name);
    }

    /** 0 when the user property name may be set; else 6 (invalid or too long) or 15 (reserved). */
    public final int validateUserPropertyName(String name) {
        if (!isNamePresent("user property", name)) {
            return 6;
        }
        if (!isNameAllowed("user property", ParamNameTables.RESERVED_PARAM_NAMES, null, name)) {
            return 15;
        }
        return isNameWithinLength("user property", MAX_PROPERTY_NAME, name) ? 0 : 6;
    }

    /** 0 when the value may be set (none, a number, or a string of up to 36 characters); else 7. */
    public final int validateUserPropertyValue(String name, Object value) {
        if (value == null || value instanceof Long || value instanceof Integer || value instanceof Double || value instanceof Float) {
            return 0;
        }
        return value instanceof String && ((String) value).codePointCount(0, ((String) value).length()) <= MAX_PROPERTY_VALUE ? 0 : 7;
    }

    public final Object normalizeUserPropertyValue(String name, Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return value instanceof String ? truncate((String) value, MAX_PROPERTY_VALUE, true) : null;
    }

    public final String truncate(String text, int max, boolean ellipsis) {
        if (text == null || text.codePointCount(0, text.length()) <= max) {
            return text;
        }
        String cut = text.substring(0, text.offsetByCodePoints(0, max));
        return ellipsis ? cut + "..." : null;
    }

    // Values and parameters.

    public final boolean isBundleLike(Object value) {
        return value instanceof Bundle || value instanceof Parcelable[] || value instanceof ArrayList;
    }

    public final boolean isValidParamValue(String type, String name, int max, Object value) {
        if (value == null || value instanceof Long || value instanceof Float || value instanceof Integer || value instanceof Byte
                || value instanceof Short || value instanceof Boolean || value instanceof Double) {
            return true;
        }
        if (value instanceof String || value instanceof Character || value instanceof CharSequence) {
            String text = String.valueOf(value);
            if (text.codePointCount(0, text.length()) > max) {
                this.manager.getLogger().invalidParam().log("Value is too long; discarded", type, name, text.length());
                return false;
            }
            return true;
        }
        return false;
    }

    /** The value as the library keeps it: Long, Double, String (cut to 100), or bundles; null when it cannot. */
    public final Object normalizeParam(String name, Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String || value instanceof Character || value instanceof CharSequence) {
            return truncate(String.valueOf(value), MAX_VALUE, true);
        }
        if (value instanceof Bundle || value instanceof Parcelable[]) {
            return value;
        }
        if (value instanceof ArrayList) {
            for (Object item : (ArrayList<?>) value) {
                if (!(item instanceof Parcelable)) {
                    return null;
                }
            }
            return ((ArrayList<?>) value).toArray(new Parcelable[0]);
        }
        return null;
    }

    public final void putParam(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(name, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(name, (Bundle) value);
        } else if (value instanceof Parcelable[]) {
            bundle.putParcelableArray(name, (Parcelable[]) value);
        } else if (name != null) {
            this.manager.getLogger().invalidParam().log("Parameter dropped: its value has no usable type", name,
                    value == null ? null : value.getClass().getSimpleName());
        }
    }

    public final void putValue(Bundle bundle, String name, Object value) {
        putParam(bundle, name, normalizeParam(name, value));
    }

    /** A copy of the bundle with the values that the library keeps, normalised. */
    public final Bundle sanitizeBundle(Bundle bundle) {
        Bundle copy = new Bundle();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = normalizeParam(key, bundle.get(key));
                if (value == null) {
                    this.manager.getLogger().invalidParam().log("Parameter dropped: no value", key);
                } else {
                    putParam(copy, key, value);
                }
            }
        }
        return copy;
    }

    /**
     * The parameters of an event as they are logged: valid names only (and the names the caller keeps), normalised
     * values, and at most 25 of the app's own.
     */
    public final Bundle buildEventParams(String appId, String event, Bundle params, List<String> keep, boolean validate) {
        Bundle result = new Bundle();
        if (params == null) {
            return result;
        }
        int count = 0;
        for (String key : new TreeSet<>(params.keySet())) {
            boolean kept = keep != null && keep.contains(key);
            if (!kept && validate && (!isNamePresent("param", key) || !isNameWithinLength("param", MAX_PARAM_NAME, key))) {
                reportError(null, appId, 3, ERROR_VALUE_PARAM, key, key == null ? 0 : key.length());
                continue;
            }
            Object value = params.get(key);
            if (validate && !kept && !isValidParamValue("param", key, MAX_VALUE, value) && !isBundleLike(value)) {
                continue;
            }
            Object normalized = normalizeParam(key, value);
            if (normalized == null) {
                continue;
            }
            if (!kept && !isInternalName(key) && ++count > MAX_PARAMS) {
                this.manager.getLogger().invalidParam().log("Event can't hold more params; dropped", event, key);
                continue;
            }
            putParam(result, key, normalized);
        }
        return result;
    }

    /** The bundle of a screen-view or an automatic event: its parameters, validated. */
    public final Bundle buildEvent(String appId, String event, Bundle params, List<String> keep, boolean validate) {
        return buildEventParams(appId, event, params, keep, validate);
    }

    /** An event of an app (a conditional property's trigger, time-out or expiry event); throws when it is not valid. */
    public final EventParcel build(String appId, String name, Bundle params, String origin, long timestamp, boolean validate,
            boolean keepInternal, boolean strict) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (validateEventName(name, strict) != 0 && !(keepInternal && isInternalName(name))) {
            this.manager.getLogger().invalidParam().log("Invalid conditional property event name", name);
            throw new IllegalArgumentException();
        }
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        Bundle built = buildEventParams(appId, name, bundle, null, validate);
        return new EventParcel(name, new EventBundle(built), origin, timestamp);
    }

    public final EventParcel buildEvent(String origin, String name, Bundle params, String appId, long timestamp, boolean validate,
            boolean keepInternal, boolean strict) {
        return build(appId, name, params, origin, timestamp, validate, keepInternal, strict);
    }

    public final EventParcel createEvent(String name, String appId, Bundle params, String origin, long timestamp, boolean validate,
            boolean keepInternal, boolean strict) {
        return build(appId, name, params, origin, timestamp, validate, keepInternal, strict);
    }

    public final void mergeDefaults(Bundle params, Bundle defaults) {
        if (defaults == null) {
            return;
        }
        for (String key : defaults.keySet()) {
            if (!params.containsKey(key)) {
                putParam(params, key, defaults.get(key));
            }
        }
    }

    public final void fillParams(Bundle params, Bundle defaults) {
        mergeDefaults(params, defaults);
    }

    /** Keeps at most max of the event's parameters (the library's own always stay). */
    public final void trimParams(EventRecord2 event, int max) {
        int count = 0;
        for (String key : new TreeSet<>(event.params.keySet())) {
            if (!isInternalName(key) && ++count > max) {
                event.params.remove(key);
                reportError(null, null, 5, ERROR_VALUE_PARAM, key, 0);
            }
        }
    }

    public final void applyConfig(EventRecord2 event, int max) {
        trimParams(event, max);
    }

    public final void applySampling(EventRecord2 event, int max) {
        trimParams(event, max);
    }

    public final void addEngagementTime(Bundle bundle, long elapsed) {
        if (elapsed > 0L) {
            bundle.putLong(ENGAGEMENT_TIME, elapsed);
        }
    }

    public final void addTime(Bundle bundle, long elapsed) {
        addEngagementTime(bundle, elapsed);
    }

    /** The query parameters of a campaign link, as event parameters. */
    public final Bundle parseUriParams(Uri uri) {
        Bundle bundle = new Bundle();
        if (uri != null && uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(key, value);
                }
            }
        }
        return bundle;
    }

    /** Logs the library's error event for an app: its code, and the name or value at fault with its length. */
    public final void reportError(AppListener listener, String appId, int code, String param, String value, int length) {
        Bundle bundle = new Bundle();
        bundle.putLong(ERROR_PARAM, code);
        if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(value)) {
            bundle.putString(param, value);
        }
        if (code == 6 || code == 7 || code == 2) {
            bundle.putLong(ERROR_LENGTH_PARAM, length);
        }
        if (listener != null) {
            listener.onAppEvent(ERROR_EVENT, bundle);
        } else {
            this.manager.getLifecycleHelper().logEvent("auto", ERROR_EVENT, bundle);
        }
    }

    public final void recordEvent(AppListener listener, String appId, int code, String param, String value, int length) {
        reportError(listener, appId, code, param, value, length);
    }

    // Results handed back through a binder callback.

    public final void deliverBundle(ResultCallback callback, Bundle bundle) {
        try {
            callback.receiveBundle(bundle);
        } catch (RuntimeException e) {
            this.manager.getLogger().getWarnLogger().log("The wrapper could not get its answer", e);
        }
    }

    public final void sendString(ResultCallback callback, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, value);
        deliverBundle(callback, bundle);
    }

    public final void sendBytes(ResultCallback callback, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(RESULT_KEY, value);
        deliverBundle(callback, bundle);
    }

    public static ArrayList<Bundle> toBundleList(List<ConditionalProperty> properties) {
        ArrayList<Bundle> list = new ArrayList<>();
        if (properties == null) {
            return list;
        }
        for (ConditionalProperty property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", property.appId);
            bundle.putString("origin", property.origin);
            bundle.putLong("creation_timestamp", property.creationTime);
            bundle.putString("name", property.userAttribute.name);
            Object value = property.userAttribute.getValue();
            if (value instanceof Long) {
                bundle.putLong("value", (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble("value", (Double) value);
            } else if (value != null) {
                bundle.putString("value", String.valueOf(value));
            }
            bundle.putBoolean("active", property.active);
            bundle.putString("trigger_event_name", property.triggerEventName);
            bundle.putLong("trigger_timeout", property.triggerTimeout);
            bundle.putLong("time_to_live", property.timeToLive);
            list.add(bundle);
        }
        return list;
    }

    // Serialising, hashing, randomness.

    public final byte[] marshal(EventParcel event) {
        if (event == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            event.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public final byte[] serialize(ConditionalProperty property) {
        Parcel parcel = Parcel.obtain();
        try {
            property.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static MessageDigest getMessageDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static long toLong(byte[] bytes) {
        long value = 0L;
        for (int i = 0; i < Math.min(8, bytes.length); i++) {
            value = (value << 8) | (bytes[i] & 0xFFL);
        }
        return value;
    }

    public static long hashBytes(byte[] bytes) {
        return toLong(bytes);
    }

    public final SecureRandom getRandomSource() {
        if (this.random == null) {
            this.random = new SecureRandom();
        }
        return this.random;
    }

    public final SecureRandom getRandom() {
        return getRandomSource();
    }

    public final long nowMillis() {
        return this.manager.getClock().currentTimeMillis();
    }

    /** The day of a time, moved by an app's offset. */
    public final long resolveValue(long timestamp, long offset) {
        return (timestamp + offset * 60000L) / 86400000L;
    }

    // The app, its ids and its host.

    public final boolean isValidKey(String permission) {
        return this.manager.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isValidPackage(String packageName) {
        return !TextUtils.isEmpty(packageName);
    }

    public final boolean isValidIdentity(String appId, String instanceId, String gmpAppId) {
        return !TextUtils.isEmpty(appId) || !TextUtils.isEmpty(gmpAppId);
    }

    public final void checkAppIds(String appId, String secondaryAppId, String tertiaryAppId) {
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(secondaryAppId) && TextUtils.isEmpty(tertiaryAppId)) {
            this.manager.getLogger().getWarnLogger().log("Calling app has no app id");
        }
    }

    /** True when the app's id changed since the stored one (or, without app ids, its instance id did). */
    public final boolean hasIdentityChanged(String appId, String storedAppId, String instanceId, String storedInstanceId) {
        if (!TextUtils.isEmpty(appId)) {
            return !TextUtils.isEmpty(storedAppId) && !appId.equals(storedAppId);
        }
        return !TextUtils.isEmpty(instanceId) && !TextUtils.isEmpty(storedInstanceId) && !instanceId.equals(storedInstanceId);
    }

    public final boolean hasDebugOverride(String appId) {
        String debugApp = this.manager.getConfig().getStringValue();
        return !TextUtils.isEmpty(debugApp) && debugApp.equals(appId);
    }

    public final boolean isDebugApp(String appId) {
        return hasDebugOverride(appId);
    }

    /** True for a debug-signed app, whose signature is not reported. */
    public final boolean shouldSkipSignature(Context context, String packageName) {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return true;
            }
            java.security.cert.X509Certificate certificate = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory
                    .getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(signatures[0].toByteArray()));
            return certificate.getSubjectX500Principal().getName().contains("CN=Android Debug");
        } catch (Exception e) {
            this.manager.getLogger().getErrorLogger().log("Package name not found or certificate unreadable", e);
            return true;
        }
    }

    /** True when the app declares the analytics job service (or, without job, the service) and it is enabled. */
    public static boolean hasPermission(Context context, boolean jobService) {
        try {
            Class<?> component = jobService ? AnalyticsJobService.class : AnalyticsLocalService.class;
            return context.getPackageManager().getServiceInfo(new ComponentName(context, component), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final int getPlayServicesStatus(int minVersion) {
        return AvailabilityUtils.checkAvailability(this.manager.getContext(), minVersion);
    }

    public final int getPlayServicesVersion() {
        return AvailabilityUtils.getServicesVersion(this.manager.getContext()) / 1000;
    }

    /** The address of the deferred deep link for the app's first start, or null when no address is set. */
    public final URL buildUrl(long version, String packageName, String adId, long attempt) {
        String authority = SettingsRegistry.CONFIG_URL_AUTHORITY.get(null);
        if (TextUtils.isEmpty(authority)) {
            return null;
        }
        try {
            return new URL(new Uri.Builder().scheme(SettingsRegistry.CONFIG_URL_SCHEME.get(null)).encodedAuthority(authority)
                    .path("deeplink").appendQueryParameter("app", packageName).appendQueryParameter("adid", adId)
                    .appendQueryParameter("version", String.valueOf(version)).appendQueryParameter("attempt", String.valueOf(attempt))
                    .build().toString());
        } catch (MalformedURLException e) {
            this.manager.getLogger().getErrorLogger().log("Invalid deep link address", e.getMessage());
            return null;
        }
    }
}
