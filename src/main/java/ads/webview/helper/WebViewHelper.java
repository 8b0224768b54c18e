/*
 * Collects helpers that ad WebView code uses to turn Bundles, Maps, collections and arrays into
 * org.json values, build a cached HTTP user-agent string, set up connections, check view and
 * device visibility, and open URIs in a browser tab or through a plain view intent. Each instance
 * keeps shared state: userAgent guarded by lock, the last compiled allow and deny patterns, and
 * flags that let each broadcast receiver register at most once. getUserAgent can block a
 * background thread in lock.wait() until userAgent becomes non-null after it posts a task to
 * mainHandler. The static networkConnected flag is written through setNetworkConnected.
 * isNetworkAvailable returns that flag only when registerNetworkCallback's API and config
 * conditions hold, and otherwise queries ConnectivityManager directly.
 */
package ads.webview.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.sdk.mobile.services.ads.internal.Services;
import app.sdk.mobile.services.ads.res.StringIds;
import app.ads.internal.AdConstants;
import app.ads.internal.AdsClientFactory;
import app.sdk.mobile.services.client.ads.BrowserResolver;
import app.sdk.mobile.services.client.ads.BrowserSession;
import app.ads.internal.Config;
import app.ads.internal.ConfigFlags;
import app.sdk.mobile.services.client.ads.ContextHelper;
import app.ads.internal.ConvertedResponse;
import app.ads.internal.DeviceUtils;
import app.ads.internal.ExecutorHolder;
import app.ads.internal.LogUtil;
import app.ads.internal.LooperHandler;
import app.sdk.mobile.services.client.ads.ReportingFlags;
import app.ads.internal.ResponseFactory;
import app.sdk.mobile.services.common.packages.PackageHelper;
import app.availability.util.ApiLevels;
import app.sdk.mobile.services.common.util.CrashReporter;

import lib.web.browser.tabs.TabIntentBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewHelper {

    /**
     * Read by isViewVisible. While true, the keyguard never makes a view count as hidden. While
     * false, a keyguard-restricted screen hides any view whose window is not shown over the lock
     * screen. Written through setEnabled.
     */
    public boolean enabled;

    /**
     * Monitor for userAgent in getUserAgent. getLock exposes it, so other code can synchronize,
     * wait or notify on the same object.
     */
    public final Object lock;

    /**
     * Set only after registerFirstReceiver registers its receiver, and checked before registering,
     * so repeated calls on one instance register once.
     */
    public boolean firstReceiverRegistered;

    public boolean secondReceiverRegistered;

    /**
     * A single thread, so tasks from fetchQueryParamsAsync run one at a time in the order they
     * were submitted.
     */
    public final Executor executor;

    /**
     * Holds the pattern last compiled by matchesPattern. It is recompiled only when the configured
     * allow-pattern string changes.
     */
    public final AtomicReference<Pattern> allowPattern;

    public final AtomicReference<Pattern> denyPattern;

    /**
     * Null until getUserAgent first completes. After that it holds the fully decorated string,
     * which later calls return unchanged whatever context or suffix argument they pass.
     */
    public String userAgent;

    /**
     * Bound to the main looper, so posted work runs on the UI thread, where getUserAgent needs a
     * WebView to be created.
     */
    public static final LooperHandler mainHandler;

    /**
     * Starts false and changes only through setNetworkConnected. isNetworkAvailable reads it under
     * the WebViewHelper.class monitor.
     */
    public static boolean networkConnected;

    static {
        mainHandler = new LooperHandler(Looper.getMainLooper());
        WebViewHelper.networkConnected = false;
    }

    public WebViewHelper() {
        this.allowPattern = new AtomicReference<Pattern>((Pattern)null);
        this.denyPattern = new AtomicReference<Pattern>((Pattern)null);
        this.enabled = true;
        this.lock = new Object();
        this.firstReceiverRegistered = false;
        this.secondReceiverRegistered = false;
        // Single-threaded, so query-parameter tasks never run concurrently with each other.
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Dispatches on the value's runtime type. A Bundle goes to bundleToJson, a Map to mapToJson,
     * and a Collection or Object[] becomes a JSONArray through collectionToJsonArray. Anything
     * else, including null, is passed to JSONObject.put unchanged, so nested containers at any
     * depth become nested JSON.
     */
    public final void putJsonValue(final JSONObject json, String key, final Object value) throws JSONException {
        Object value2;
        if (value instanceof Bundle) {
            value2 = this.bundleToJson((Bundle)value);
        }
        else if (value instanceof Map) {
            value2 = this.mapToJson((Map<String, ?>)value);
        }
        else if (value instanceof Collection || value instanceof Object[]) {
            Collection<?> collection;
            if (value instanceof Collection) {
                // A null key is replaced only in the Collection branch. For every other value type
                // the key reaches json.put as given.
                if (key == null) {
                    key = NPStringFog.decode("");
                }
                collection = (Collection<?>)value;
            }
            else {
                // Arrays.asList wraps the array so its elements go through the same per-element
                // conversion as a Collection.
                collection = Arrays.asList((Object[])value);
            }
            value2 = this.collectionToJsonArray(collection);
        }
        else {
            value2 = value;
        }
        json.put(key, value2);
    }

    public final JSONArray collectionToJsonArray(final Collection<?> collection) throws JSONException {
        final JSONArray array = new JSONArray();
        // Each element goes through putJsonArrayValue, so nested containers recurse. An empty
        // collection yields an empty array.
        for (final Object value : collection) {
            this.putJsonArrayValue(array, value);
        }
        return array;
    }

    public final JSONObject mapToJson(final Map<String, ?> map) throws JSONException {
        try {
            final JSONObject jsonObject = new JSONObject();
            // The enhanced for casts each key to String, so a Map with non-String keys throws
            // ClassCastException here.
            for (final String s : map.keySet()) {
                this.putJsonValue(jsonObject, s, map.get(s));
            }
            return jsonObject;
        }
        catch (ClassCastException ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(NPStringFog.decode(""));
            sb.append(ex.getMessage());
            throw new JSONException(sb.toString());
        }
    }

    /**
     * Uses the same type dispatch as putJsonValue. An Object[] is expanded inline, with each
     * element converted recursively into a fresh JSONArray.
     */
    public final void putJsonArrayValue(final JSONArray jsonArray, final Object value) throws JSONException {
        Object value2;
        if (value instanceof Bundle) {
            value2 = this.bundleToJson((Bundle)value);
        }
        else if (value instanceof Map) {
            value2 = this.mapToJson((Map<String, ?>)value);
        }
        else if (value instanceof Collection) {
            value2 = this.collectionToJsonArray((Collection<?>)value);
        }
        else if (value instanceof Object[]) {
            final JSONArray jsonArray2 = new JSONArray();
            final Object[] array = (Object[])value;
            for (int length = array.length, i = 0; i < length; ++i) {
                this.putJsonArrayValue(jsonArray2, array[i]);
            }
            value2 = jsonArray2;
        }
        else {
            value2 = value;
        }
        jsonArray.put(value2);
    }

    /**
     * Returns null when the bundle is null or its conversion throws JSONException. The failure is
     * logged rather than propagated.
     */
    public final JSONObject safeBundleToJson(final Bundle bundle, final JSONObject jsonObject) {
        JSONObject bundleToJson = null;
        if (bundle != null) {
            try {
                bundleToJson = this.bundleToJson(bundle);
                return bundleToJson;
            }
            catch (JSONException ex) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), ex);
            }
        }
        return bundleToJson;
    }

    public final JSONObject bundleToJson(final Bundle bundle) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // bundle.get returns an untyped value, so putJsonValue decides how each entry is
        // converted.
        for (final String s : bundle.keySet()) {
            this.putJsonValue(jsonObject, s, bundle.get(s));
        }
        return jsonObject;
    }

    public final ConvertedResponse<Map<String, String>> fetchQueryParamsAsync(final Uri uri) {
        // Runs a QueryParametersTask for the uri on the single-thread executor and returns the
        // submitted result wrapper at once, without waiting.
        return ResponseFactory.submit(new QueryParametersTask(uri), this.executor);
    }

    /**
     * Keeps timeouts of 5000 ms or more and replaces all others with 60000. For example, 8000
     * stays 8000 and 3000 becomes 60000 with a warning. A value of 0 or below also becomes 60000,
     * but without a warning, because the log step runs only for positive input.
     */
    public static int validateTimeout(final int i) {
        if (i >= 5000) {
            return i;
        }
        if (i > 0) {
            final StringBuilder sb = new StringBuilder(97);
            sb.append(NPStringFog.decode(""));
            sb.append(i);
            sb.append(NPStringFog.decode(""));
            LogUtil.logWarn(sb.toString());
        }
        return 60000;
    }

    public final void configureConnection(final Context context, final String s, final boolean firstOption, final HttpURLConnection connection, final boolean secondOption, final int timeout) {
        final int validTimeout = validateTimeout(timeout);
        LogUtil.logInfo(new StringBuilder(39).append(NPStringFog.decode("")).append(validTimeout)
                .append(NPStringFog.decode("")).toString());
        // The connect timeout and read timeout both use the same validated value.
        connection.setConnectTimeout(validTimeout);
        // Redirects are not followed automatically, so a 3xx response comes back to the caller as
        // is.
        connection.setInstanceFollowRedirects(false);
        connection.setReadTimeout(validTimeout);
        // The header value comes from getUserAgent, so the first call may block while the user
        // agent is built.
        final String agent = this.getUserAgent(context, s);
        connection.setRequestProperty(NPStringFog.decode(""), agent);
        connection.setUseCaches(false);
    }

    @TargetApi(26)
    public final void registerNetworkCallback(final Context context) {
        // Runs only on API 26 and above with the config flag set. isNetworkAvailable returns the
        // cached networkConnected flag under exactly these two conditions, so they must stay in
        // step.
        if (!ApiLevels.isAtLeastApi26()) {
            return;
        }
        if (!Config.instance().get(ConfigFlags.NETWORK_CALLBACK_ENABLED)) {
            return;
        }
        ((ConnectivityManager)context.getSystemService(NPStringFog.decode(""))).registerDefaultNetworkCallback(new NetworkCallback(this));
    }

    /**
     * Returns true only on the call that actually registers. It uses the application context, so
     * the receiver is not tied to an Activity's lifetime.
     */
    public final boolean registerFirstReceiver(final Context context) {
        if (this.firstReceiverRegistered) {
            return false;
        }
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NPStringFog.decode(""));
        intentFilter.addAction(NPStringFog.decode(""));
        context.getApplicationContext().registerReceiver(new FirstReceiver(this, null), intentFilter);
        this.firstReceiverRegistered = true;
        return true;
    }

    /**
     * Same once-per-instance guard as registerFirstReceiver, with a filter for a single action.
     */
    public final boolean registerSecondReceiver(final Context context) {
        if (this.secondReceiverRegistered) {
            return false;
        }
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NPStringFog.decode(""));
        context.getApplicationContext().registerReceiver(new SecondReceiver(this, null), intentFilter);
        this.secondReceiverRegistered = true;
        return true;
    }

    /**
     * Each step runs under lock, so concurrent callers build the string only once. A null suffix
     * returns a fresh device string that is neither cached nor decorated. Otherwise the platform
     * default is tried first, then a WebView's user agent. The result is decorated and cached, so
     * the suffix from the first successful call stays in every later result.
     */
    public final String getUserAgent(final Context context, final String s) {
        synchronized (this.lock) {
            if (this.userAgent != null) {
                return this.userAgent;
            }
            if (s == null) {
                return buildDeviceUserAgent();
            }
            try {
                // Any exception from the platform call is swallowed and leaves userAgent empty, so
                // the WebView path below runs instead.
                this.userAgent = Services.platform().getDefaultUserAgent(context);
            }
            catch (Exception ex) {}
            if (TextUtils.isEmpty(this.userAgent)) {
                AdsClientFactory.get();
                if (DeviceUtils.isMainThread()) {
                    this.userAgent = getWebViewUserAgent(context);
                }
                else {
                    // Cleared so the wait loop below keys only on the value the posted task
                    // writes.
                    this.userAgent = null;
                    // The WebView must be created on the main thread; wait for it to fill in the user agent.
                    WebViewHelper.mainHandler.post(new UserAgentTask(this, context));
                    while (this.userAgent == null) {
                        try {
                            // wait() releases lock while it blocks, so main-thread code can take
                            // the same monitor to set userAgent and wake this thread.
                            this.lock.wait();
                        }
                        catch (InterruptedException ex2) {
                            // An interrupt ends the wait with the device-built string. That value
                            // is non-null, so the loop exits.
                            this.userAgent = buildDeviceUserAgent();
                            final StringBuilder sb = new StringBuilder();
                            sb.append(NPStringFog.decode(""));
                            sb.append(this.userAgent);
                            LogUtil.logWarn(sb.toString());
                        }
                    }
                }
            }
            // The base string, a separator and the caller's suffix are joined. With base B and
            // suffix X, the result is B, then the separator, then X, followed by the suffixes
            // added below.
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(this.userAgent);
            sb2.append(NPStringFog.decode(""));
            sb2.append(s);
            this.userAgent = sb2.toString();
            try {
                // The restricted-mode suffix is added only when the package check succeeds and
                // reports that mode. A failing check is reported and the string is left as is.
                if (PackageHelper.of(context).isRestrictedMode()) {
                    this.userAgent = String.valueOf(this.userAgent).concat(NPStringFog.decode(""));
                }
            }
            catch (Exception ex3) {
                Services.appState().reportException(ex3, NPStringFog.decode(""));
            }
            this.userAgent = String.valueOf(this.userAgent).concat(NPStringFog.decode(""));
            return this.userAgent;
        }
    }

    public static final String getWebViewUserAgent(final Context context) {
        try {
            // Constructing a WebView can throw. Any Throwable falls back to buildDeviceUserAgent
            // instead of failing the caller.
            return new WebView(context).getSettings().getUserAgentString();
        }
        catch (Throwable t) {
            return buildDeviceUserAgent();
        }
    }

    public static KeyguardManager getKeyguardManager(final Context context) {
        final Object systemService = context.getSystemService(NPStringFog.decode(""));
        // Returns null when the service is missing or is not a KeyguardManager.
        if (systemService != null && systemService instanceof KeyguardManager) {
            return (KeyguardManager)systemService;
        }
        return null;
    }

    /**
     * Returns false for empty input or an uncompilable pattern. It reuses the cached Pattern while
     * the configured string is unchanged. For example, if the config moves from one pattern string
     * to another, the next call compiles and caches the new one. matches() requires the whole
     * string to match, not just a substring.
     */
    public static boolean matchesPattern(final String s, final AtomicReference<Pattern> atomicReference, final String s2) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        try {
            Pattern compile;
            if ((compile = atomicReference.get()) == null || !s2.equals(compile.pattern())) {
                compile = Pattern.compile(s2);
                atomicReference.set(compile);
            }
            return compile.matcher(s).matches();
        }
        catch (PatternSyntaxException ex) {
            return false;
        }
    }

    public final boolean matchesAllowPattern(final String s) {
        return matchesPattern(s, this.allowPattern, Config.instance().get(ConfigFlags.ALLOW_PATTERN));
    }

    public final boolean matchesDenyPattern(final String s) {
        return matchesPattern(s, this.denyPattern, Config.instance().get(ConfigFlags.DENY_PATTERN));
    }

    /**
     * Returns the bundle's string entry only when it fully matches one of two regular expressions.
     * In every other case, including a null bundle or a missing or empty entry, it returns a fixed
     * constant.
     */
    public static String extractValidString(final Bundle bundle) {
        if (bundle == null) {
            return NPStringFog.decode("");
        }
        final String string = bundle.getString(NPStringFog.decode(""));
        if (TextUtils.isEmpty(string)) {
            return NPStringFog.decode("");
        }
        if (string.matches(NPStringFog.decode(""))) {
            return string;
        }
        if (string.matches(NPStringFog.decode(""))) {
            return string;
        }
        return NPStringFog.decode("");
    }

    public static Bundle getAppMetaData(final Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
            // metaData can still be null when the app declares none.
            return PackageHelper.of(context).getApplicationInfo(context.getPackageName(), 128).metaData;
        }
        catch (PackageManager.NameNotFoundException | NullPointerException ex) {
            LogUtil.logException(NPStringFog.decode(""), ex);
            return null;
        }
    }

    /**
     * Adds entries to the caller's bundle, so it must not be null and its contents change. The
     * entries are the device name and the config override keys joined into one string. A ping is
     * then sent with a PingCallback bound to this helper, the context and s.
     */
    public final void sendSignalRequest(final Context context, final String s, final String s2, final Bundle bundle, final boolean flag) {
        Services.webViewHelper();
        final String deviceName = getDeviceName();
        bundle.putString(NPStringFog.decode(""), deviceName);
        final String join = TextUtils.join(NPStringFog.decode(""), ConfigFlags.getOverrideKeys());
        bundle.putString(NPStringFog.decode(""), join);
        AdsClientFactory.get();
        DeviceUtils.sendPing(context, s, NPStringFog.decode(""), bundle, true, new PingCallback(this, context, s));
    }

    /**
     * Exposes the monitor so code outside this class can synchronize on the same object that
     * guards userAgent.
     */
    public static Object getLock(final WebViewHelper webViewHelper) {
        return webViewHelper.lock;
    }

    /**
     * These static setters return the value they assign. They let other classes write the state
     * kept on this helper.
     */
    public static boolean setNetworkConnected(boolean networkConnected) {
        WebViewHelper.networkConnected = networkConnected;
        return networkConnected;
    }

    public static String setUserAgent(final WebViewHelper webViewHelper, final String userAgent) {
        return webViewHelper.userAgent = userAgent;
    }

    public static boolean setEnabled(final WebViewHelper webViewHelper, final boolean enabled) {
        return webViewHelper.enabled = enabled;
    }

    /**
     * Off the main thread the runnable runs inline and synchronously. On the main thread it is
     * handed to the background executor instead.
     */
    public static void runSafely(final Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runnable.run();
            return;
        }
        ExecutorHolder.backgroundExecutor.execute(runnable);
    }

    public static final String getMetaDataString(final Context context) {
        Context applicationContext;
        // Prefers the application context, falling back to the given one when
        // getApplicationContext returns null.
        if (context.getApplicationContext() != null) {
            applicationContext = context.getApplicationContext();
        }
        else {
            applicationContext = context;
        }
        return extractValidString(getAppMetaData(applicationContext));
    }

    /**
     * True when a raw metadata entry is present and non-empty but extractValidString gives back an
     * empty value, meaning the entry failed both format checks.
     */
    public static final boolean isMetaDataMissing(final Context context) {
        final Bundle appMetaData = getAppMetaData(context);
        final String string = appMetaData != null ? appMetaData.getString(NPStringFog.decode("")) : null;
        return TextUtils.isEmpty(extractValidString(appMetaData)) && !TextUtils.isEmpty(string);
    }

    public static final DisplayMetrics getDisplayMetrics(final WindowManager windowManager) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static final int[] getZeroSize() {
        // Returns a new array on every call, so callers may modify it without affecting others.
        return new int[] { 0, 0 };
    }

    /**
     * Returns the width and height, in pixels, of the Activity's android.R.id.content view. Both
     * are zero when there is no window or content view, and also before layout, when the view's
     * size is still 0.
     */
    public static final int[] getContentViewSize(final Activity activity) {
        final Window window = activity.getWindow();
        if (window != null) {
            final View viewById = window.findViewById(android.R.id.content);
            if (viewById != null) {
                return new int[] { viewById.getWidth(), viewById.getHeight() };
            }
        }
        return getZeroSize();
    }

    /**
     * Converts each pixel dimension from getContentViewSize through convertToDp, keeping the order
     * width then height.
     */
    public static final int[] getContentViewSizeDp(final Activity activity) {
        final int[] size = getContentViewSize(activity);
        return new int[] { AdsClientFactory.get().convertToDp(activity, size[0]), AdsClientFactory.get().convertToDp(activity, size[1]) };
    }

    /**
     * Returns the content view's top and bottom edges in dp, not its width and height. Both are 0
     * when the window or view is missing.
     */
    public static final int[] getContentViewPosition(final Activity activity) {
        final Window window = activity.getWindow();
        View view;
        int[] array;
        if (window != null && (view = window.findViewById(android.R.id.content)) != null) {
            array = new int[] { view.getTop(), view.getBottom() };
        }
        else {
            array = getZeroSize();
        }
        return new int[] { AdsClientFactory.get().convertToDp(activity, array[0]), AdsClientFactory.get().convertToDp(activity, array[1]) };
    }

    public static final boolean checkPermission(final Context context, final String s) {
        final Context resolved = ContextHelper.resolve(context);
        // 0 is PackageManager.PERMISSION_GRANTED. The permission is checked for the resolved
        // context's own package.
        return PackageHelper.of(resolved).checkPermission(s, resolved.getPackageName()) == 0;
    }

    public static final String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // A case-sensitive prefix check stops the brand from being repeated. Manufacturer "Maker"
        // with model "Maker Z1" returns "Maker Z1", while model "Z1" returns "Maker", a separator
        // and "Z1". A model "maker Z1" fails the check and gets the brand prepended.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        final String value = String.valueOf(manufacturer);
        final String value2 = String.valueOf(model);
        final StringBuilder sb = new StringBuilder(value.length() + 1 + value2.length());
        sb.append(value);
        sb.append(NPStringFog.decode(""));
        sb.append(value2);
        return sb.toString();
    }

    /**
     * Loads a class by name through the context's class loader and creates it with its no-argument
     * constructor. Any reflection failure is reported and returns null, as does a result that is
     * not an IBinder. A same-process binder returns its local interface directly; otherwise it is
     * wrapped in a BinderServiceProxy.
     */
    public static final BinderService loadBinderService(final Context context) {
        BinderService service = null;
        Object instance;
        try {
            instance = context.getClassLoader()
                    .loadClass(NPStringFog.decode(""))
                    .getDeclaredConstructor().newInstance();
        }
        catch (Exception ex) {
            Services.appState().reportException(ex, NPStringFog.decode(""));
            return null;
        }
        if (!(instance instanceof IBinder)) {
            LogUtil.logError(NPStringFog.decode(""));
            return null;
        }
        final IBinder binder = (IBinder)instance;
        if (binder != null) {
            // queryLocalInterface returns the object itself only when the binder lives in this
            // process. Otherwise a proxy is used for calls across processes.
            final IInterface localInterface = binder.queryLocalInterface(NPStringFog.decode(""));
            service = localInterface instanceof BinderService ? (BinderService)localInterface : new BinderServiceProxy(binder);
        }
        return service;
    }

    /**
     * Builds a fallback user agent from build and locale fields. The OS release and the device
     * name are each added only when non-null. The display build id is added only after a device
     * name. The default Locale is always included, in its toString form.
     */
    public static final String buildDeviceUserAgent() {
        final StringBuilder sb = new StringBuilder(256);
        sb.append(NPStringFog.decode(""));
        final String release = Build.VERSION.RELEASE;
        if (release != null) {
            sb.append(NPStringFog.decode(""));
            sb.append(release);
        }
        final String separator = NPStringFog.decode("");
        sb.append(separator);
        sb.append(Locale.getDefault());
        final String device = Build.DEVICE;
        if (device != null) {
            sb.append(separator);
            sb.append(device);
            final String display = Build.DISPLAY;
            if (display != null) {
                sb.append(NPStringFog.decode(""));
                sb.append(display);
            }
        }
        sb.append(NPStringFog.decode(""));
        return sb.toString();
    }

    /**
     * Returns 0 both for input that cannot be parsed and for a null string, since Integer.parseInt
     * throws NumberFormatException for both. A literal "0" gives the same result, so callers
     * cannot tell the cases apart.
     */
    public static final int parseIntOrZero(final String s) {
        try {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException ex) {
            final String value = String.valueOf(ex);
            final StringBuilder sb = new StringBuilder(value.length() + 22);
            sb.append(NPStringFog.decode(""));
            sb.append(value);
            LogUtil.logWarn(sb.toString());
            return 0;
        }
    }

    /**
     * Returns null for a null uri and skips empty parameter names. For a name that repeats,
     * getQueryParameter gives the first value, so "?a=1&a=2" maps a to 1.
     */
    public static final Map<String, String> getQueryParameters(final Uri uri) {
        if (uri == null) {
            return null;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        for (final String s : uri.getQueryParameterNames()) {
            if (!TextUtils.isEmpty(s)) {
                hashMap.put(s, uri.getQueryParameter(s));
            }
        }
        return hashMap;
    }

    /**
     * Only an Activity qualifies. It returns true when the decor view's global visible rect and
     * the window's visible display frame both have a nonzero bottom and share the same top edge.
     */
    public static final boolean isActivityVisible(final Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        final Window window = ((Activity)context).getWindow();
        if (window == null || window.getDecorView() == null) {
            return false;
        }
        final Rect rect = new Rect();
        final Rect rect2 = new Rect();
        window.getDecorView().getGlobalVisibleRect(rect, null);
        window.getDecorView().getWindowVisibleDisplayFrame(rect2);
        return rect.bottom != 0 && rect2.bottom != 0 && rect.top == rect2.top;
    }

    /**
     * A view counts as visible only when all of these hold: it is VISIBLE and shown, the screen is
     * on (when a PowerManager is given), and the keyguard rule from the enabled field passes. When
     * the global-visibility flag is on, a view with no local visible rect must also have a global
     * visible rect.
     */
    public static final boolean isViewVisible(final View view, final PowerManager powerManager, final KeyguardManager keyguardManager) {
        final boolean enabled = Services.webViewHelper().enabled;
        final boolean hidden = false;
        // While enabled is true this is always true. Otherwise it is false only when a keyguard is
        // present, input is keyguard-restricted and the view's window is not shown over the lock
        // screen.
        final boolean unlocked = !(!enabled && keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode() && !isSecureWindow(view));
        if (view.getVisibility() != 0 || !view.isShown() || (powerManager != null && !powerManager.isScreenOn()) || !unlocked) {
            return false;
        }
        // The global rect is checked only after getLocalVisibleRect reports that no part of the
        // view is visible locally.
        if (Config.instance().get(ConfigFlags.CHECK_GLOBAL_VISIBILITY) && !view.getLocalVisibleRect(new Rect())) {
            if (!view.getGlobalVisibleRect(new Rect())) {
                boolean visible = hidden;
                return visible;
            }
        }
        boolean visible = true;
        return visible;
    }

    public static final void startActivitySafely(final Context context, final Intent intent) {
        try {
            context.startActivity(intent);
        }
        catch (Throwable t) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start
            // an activity. The retry has no try, so its failure reaches the caller.
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    /**
     * Blocks the calling thread for up to 60 seconds while fetching s2 with a GET-style request.
     * The request carries the user agent built with s and a second header with an empty value. The
     * body string is encoded into a WebResourceResponse. It returns null when the body is null or
     * on any listed failure.
     */
    public static final WebResourceResponse fetchResponse(final Context context, final String s, final String s2) {
        final String encoding = NPStringFog.decode("");
        try {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(NPStringFog.decode(""), Services.webViewHelper().getUserAgent(context, s));
            hashMap.put(NPStringFog.decode(""), "");
            final String result = (String)new HttpRequester(context).request(0, s2, hashMap, null).get(60L, TimeUnit.SECONDS);
            if (result != null) {
                // An unknown encoding name throws UnsupportedEncodingException, which is an
                // IOException, so it is logged and null is returned.
                return new WebResourceResponse(NPStringFog.decode(""), encoding, new ByteArrayInputStream(result.getBytes(encoding)));
            }
        }
        catch (IOException | ExecutionException | InterruptedException | TimeoutException ex) {
            LogUtil.logWarnWithThrowable(NPStringFog.decode(""), ex);
        }
        return null;
    }

    /**
     * The MIME type is the first separator-delimited part of Content-Type, trimmed. The encoding
     * comes from the first later part that starts with a fixed prefix and splits into at least two
     * pieces; its second piece is used. With no Content-Type, both stay empty.
     */
    public static final WebResourceResponse toWebResourceResponse(final HttpURLConnection connection) throws IOException {
        Services.webViewHelper();
        final String contentType = connection.getContentType();
        final boolean empty = TextUtils.isEmpty(contentType);
        final String separator = NPStringFog.decode("");
        String encoding = "";
        final String mimeType = empty ? "" : contentType.split(separator)[0].trim();
        Services.webViewHelper();
        final String contentType2 = connection.getContentType();
        if (!TextUtils.isEmpty(contentType2)) {
            final String[] parts = contentType2.split(separator);
            if (parts.length != 1) {
                for (int i = 1; i < parts.length; i++) {
                    if (parts[i].trim().startsWith(NPStringFog.decode(""))) {
                        final String[] pair = parts[i].trim().split(NPStringFog.decode(""));
                        if (pair.length > 1) {
                            encoding = pair[1].trim();
                            break;
                        }
                    }
                }
            }
        }
        // Only the first value of each header is kept. Entries with a null name, an empty list or
        // a null list are skipped. HttpURLConnection reports the status line under a null name.
        final Map<String, List<String>> headerFields = connection.getHeaderFields();
        final Map<String, String> headers = new HashMap<String, String>(headerFields.size());
        for (final Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && entry.getValue().size() > 0) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        // Reading the response code or the input stream can throw IOException, which propagates to
        // the caller.
        return Services.platform().createWebResourceResponse(mimeType, encoding, connection.getResponseCode(),
                connection.getResponseMessage(), headers, connection.getInputStream());
    }

    @TargetApi(18)
    public static final void openUri(final Context context, final Uri uri) {
        try {
            final Intent intent = new Intent(NPStringFog.decode(""), uri);
            final Bundle extras = new Bundle();
            intent.putExtras(extras);
            // Adds the package name and a binder entry to the intent's extras before the activity
            // starts.
            addPackageExtras(context, intent);
            extras.putString(NPStringFog.decode(""), context.getPackageName());
            context.startActivity(intent);
            final String value = String.valueOf(uri.toString());
            final StringBuilder sb = new StringBuilder(value.length() + 26);
            sb.append(NPStringFog.decode(""));
            sb.append(value);
            sb.append(NPStringFog.decode(""));
            // ActivityNotFoundException is logged. Any other exception from startActivity
            // propagates.
            LogUtil.logDebug(sb.toString());
        }
        catch (ActivityNotFoundException ex) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), ex);
        }
    }

    /**
     * Opens the uri in a browser tab when possible. Returns 5 when the tab path was taken,
     * otherwise a reason code after falling back to a plain view intent (none without a context).
     */
    @TargetApi(18)
    public final int openUriInBrowser(final Context context, final Uri uri) {
        // Reason codes are checked in order, and the first failing check wins: 1 for API below 18,
        // 3 for a null context, 2 for a non-Activity context, 4 when no browser package is found,
        // and 0 when all pass.
        int result;
        if (!ApiLevels.isAtLeastApi18()) {
            LogUtil.log(NPStringFog.decode(""));
            result = 1;
        }
        else if (context == null) {
            LogUtil.log(NPStringFog.decode(""));
            result = 3;
        }
        else if (!(context instanceof Activity)) {
            LogUtil.log(NPStringFog.decode(""));
            result = 2;
        }
        else if (BrowserResolver.findBrowserPackage(context) == null) {
            LogUtil.log(NPStringFog.decode(""));
            result = 4;
        }
        else {
            result = 0;
        }
        final Boolean sessionEnabled = Config.instance().get(ConfigFlags.BROWSER_SESSION_ENABLED);
        // When the two config flags are equal, both on or both off, the result becomes 9 even
        // after every check passed. So the tab path runs only when exactly one of them is enabled.
        if (true == sessionEnabled.equals(Config.instance().get(ConfigFlags.TAB_INTENT_ENABLED))) {
            result = 9;
        }
        if (result != 0) {
            final Intent intent = new Intent(NPStringFog.decode(""));
            intent.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK lets the fallback start from any context. With a null context
            // nothing is started, but the reason code is still returned.
            intent.addFlags(268435456);
            if (context != null) {
                context.startActivity(intent);
            }
            return result;
        }
        // The session path binds a BrowserSession to the Activity. The tab-intent path launches
        // directly. Because of the equality check above, only one of the two can run.
        if (Config.instance().get(ConfigFlags.BROWSER_SESSION_ENABLED)) {
            final BrowserSession session = new BrowserSession();
            session.setCallback(new SessionCallback(this, session, context, uri));
            session.bind((Activity)context);
        }
        if (Config.instance().get(ConfigFlags.TAB_INTENT_ENABLED)) {
            new TabIntentBuilder().build().launch(context, uri);
        }
        return 5;
    }

    @TargetApi(18)
    public static final void addPackageExtras(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        if (!ApiLevels.isAtLeastApi18()) {
            return;
        }
        Bundle extras;
        // Intent.getExtras returns a copy, so the modified bundle has to be written back with
        // putExtras below.
        if (intent.getExtras() != null) {
            extras = intent.getExtras();
        }
        else {
            extras = new Bundle();
        }
        extras.putBinder(NPStringFog.decode(""), null);
        extras.putString(NPStringFog.decode(""), context.getPackageName());
        intent.putExtras(extras);
    }

    public static final boolean isNetworkAvailable(final Context context) {
        // With the callback path active, the cached flag is returned. Otherwise the active network
        // is queried each time, and a missing active network counts as offline.
        if (ApiLevels.isAtLeastApi26() && Config.instance().get(ConfigFlags.NETWORK_CALLBACK_ENABLED)) {
            synchronized (WebViewHelper.class) {
                return WebViewHelper.networkConnected;
            }
        }
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(NPStringFog.decode(""))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Checks the value against the configured exclude list first, then the include list;
     * an empty include list accepts everything not excluded.
     */
    public static final boolean isInConfiguredList(final String s) {
        // Returns false when ad constants are unavailable or the list check is disabled. Entries
        // come from String.split, which treats the separator as a regular expression. Matching is
        // exact and case-sensitive, and an excluded entry wins even if it also appears in the
        // included list.
        if (!AdConstants.isAvailable()) {
            return false;
        }
        if (!Config.instance().get(ConfigFlags.LIST_CHECK_ENABLED)) {
            return false;
        }
        final String excluded = Config.instance().get(ConfigFlags.EXCLUDED_LIST);
        final boolean empty = excluded.isEmpty();
        final String separator = NPStringFog.decode("");
        if (!empty) {
            for (final String entry : excluded.split(separator)) {
                if (entry.equals(s)) {
                    return false;
                }
            }
        }
        final String included = Config.instance().get(ConfigFlags.INCLUDED_LIST);
        // With list checking on, an empty included list returns true for any value not excluded,
        // including null.
        if (included.isEmpty()) {
            return true;
        }
        for (final String entry : included.split(separator)) {
            if (entry.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static final String getApplicationName() {
        // Falls back to a fixed default when app resources are unavailable.
        String string = NPStringFog.decode("");
        final Resources resources = Services.appState().getResources();
        if (resources != null) {
            string = resources.getString(StringIds.appName);
        }
        return string;
    }

    @TargetApi(16)
    public static final boolean isDeviceLocked(final Context context) {
        // Returns false for a null context, below API 16, or when no KeyguardManager is available.
        return context != null && ApiLevels.isAtLeastApi16() && getKeyguardManager(context) != null && getKeyguardManager(context).isKeyguardLocked();
    }

    /**
     * Returns true when the root view's context is an Activity whose window has flag 0x80000,
     * which is WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED. A context that only wraps an
     * Activity fails the instanceof test and gives false.
     */
    public static final boolean isSecureWindow(final View view) {
        final View rootView = view.getRootView();
        final Activity activity = null;
        Activity activity2;
        if (rootView != null && rootView.getContext() instanceof Activity) {
            activity2 = (Activity)rootView.getContext();
        }
        else {
            activity2 = activity;
        }
        if (activity2 == null) {
            return false;
        }
        WindowManager.LayoutParams attributes;
        if (activity2.getWindow() != null) {
            attributes = activity2.getWindow().getAttributes();
        }
        else {
            attributes = null;
        }
        return attributes != null && (attributes.flags & 0x80000) != 0x0;
    }

    public static final boolean isViewVisibleInContext(final View view, final Context context) {
        final Context applicationContext = context.getApplicationContext();
        PowerManager powerManager;
        if (applicationContext != null) {
            // The PowerManager is taken from the application context and may be null.
            // isViewVisible then skips the screen-on check.
            powerManager = (PowerManager)applicationContext.getSystemService(NPStringFog.decode(""));
        }
        else {
            powerManager = null;
        }
        return isViewVisible(view, powerManager, getKeyguardManager(context));
    }

    /**
     * Returns true only when the class is not found. Any other failure is logged, reported and
     * treated as available.
     */
    public static final boolean isClassUnavailable(final Context context) {
        try {
            context.getClassLoader().loadClass(NPStringFog.decode(""));
            return false;
        }
        catch (ClassNotFoundException ex) {
            return true;
        }
        catch (Throwable t) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), t);
            Services.appState().reportException(t, NPStringFog.decode(""));
            return false;
        }
    }

    /**
     * Returns false only when this process is in the foreground with the keyguard unlocked
     * and the screen on, or when the process list is unavailable.
     */
    public static final boolean isAppInBackground(final Context context) {
        try {
            final ActivityManager activityManager = (ActivityManager)context.getSystemService(NPStringFog.decode(""));
            final KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(NPStringFog.decode(""));
            if (activityManager != null && keyguardManager != null) {
                // A null process list returns false.
                final List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes == null) {
                    return false;
                }
                for (final ActivityManager.RunningAppProcessInfo info : processes) {
                    if (android.os.Process.myPid() != info.pid) {
                        continue;
                    }
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The loop stops at this
                    // process's own entry, so a foreground process that is locked or has the
                    // screen off still returns true. If no entry has this process's pid, the
                    // result is also true.
                    if (info.importance == 100 && !keyguardManager.inKeyguardRestrictedInputMode()) {
                        final PowerManager powerManager = (PowerManager)context.getSystemService(NPStringFog.decode(""));
                        if (powerManager != null && powerManager.isScreenOn()) {
                            return false;
                        }
                    }
                    break;
                }
                // Reached only when both services exist. If either is missing, or anything throws,
                // the method returns false.
                return true;
            }
        }
        catch (Throwable t) {}
        return false;
    }

    /**
     * A null context is ignored. An IllegalStateException while reading the reporting flag is
     * treated as reporting being disabled.
     */
    public static final void reportException(final Context context, final Throwable t) {
        if (context != null) {
            try {
                if (!ReportingFlags.reportErrors.value()) {
                    return;
                }
            }
            catch (IllegalStateException ex) {
                return;
            }
            CrashReporter.report(context, t);
        }
    }

    public static final void startSignalTask(final Context context, final String s, final String s2) {
        // The list only ever holds s2, so exactly one PingRequest is sent, for s2.
        final List list = new ArrayList();
        list.add(s2);
        for (final String entry : (List<String>)list) {
            new PingRequest(context, s, entry).send();
        }
    }

    /**
     * Registers the first receiver and returns whether this call registered it.
     */
    public final boolean prepare(final Context context) {
        return registerFirstReceiver(context);
    }

    /**
     * Registers the second receiver and returns whether this call registered it.
     */
    public final boolean register(final Context context) {
        return registerSecondReceiver(context);
    }

    /**
     * Registers the network callback, which only happens when the API level and config flag allow
     * it.
     */
    public final void start(final Context context) {
        registerNetworkCallback(context);
    }

    /**
     * Forwards to sendSignalRequest with the same arguments. The bundle is changed there before
     * the ping is sent.
     */
    public final void sendEvent(final Context context, final String version, final String kind, final Bundle bundle, final boolean once) {
        sendSignalRequest(context, version, kind, bundle, once);
    }
}
