package ads.webview;

import ads.webview.helper.DebugSettings;
import ads.webview.helper.RefCountedLooper;
import ads.webview.helper.WebViewHelper;
import app.ads.internal.AdsService;
import app.ads.internal.AppStateMonitor;
import app.ads.internal.DeviceUtils;
import app.ads.internal.ExceptionReporter;
import app.ads.internal.OverlaySessionManager;
import app.ads.internal.RequestClientFactory;
import app.ads.internal.ServiceBinder;
import app.availability.util.Clock;
import app.availability.util.Clocks;

/**
 * The ad SDK's registry of its process-wide services: its clock, its exception reporter, its process state and
 * preferences, its web-view and device helpers, the app's audio settings, the activity and network observers and the
 * request sender of the app settings. The SDK reaches it from everywhere, under several names for one service.
 */
public final class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    private final Clock clock = Clocks.system();
    private final ExceptionReporter exceptionReporter = new ExceptionReporter();
    private final AppState appState = new AppState(exceptionReporter);
    private final WebViewHelper webViewHelper = new WebViewHelper();
    private final ads.webview.helper.ThemeProvider themeProvider = new ads.webview.helper.ThemeProvider();
    private final AudioSettings audioSettings = new AudioSettings();
    private final ActivityTracker activityTracker = new ActivityTracker();
    private final NetworkState networkState = new NetworkState();
    private final AdRequestSender requestSender = new AdRequestSender();
    private final AppStateMonitor appStateMonitor = new AppStateMonitor();
    private final RefCountedLooper looperSource = new RefCountedLooper();
    private final ServiceBinder cacheManager = new ServiceBinder();
    private final WebSettingsHelper webSettingsHelper = new WebSettingsHelper();
    private final WebViewTracker tracker = new WebViewTracker();
    private final OverlaySessionManager sessionManager = new OverlaySessionManager();
    private final DebugSettings debugSettings = new DebugSettings();
    private final AdsService trackingLink = new AdsService();

    private AppUtils() {
    }

    public static AppUtils settingsProvider() {
        return INSTANCE;
    }

    public DebugSettings getDebugSettings() {
        return debugSettings;
    }

    public static DebugSettings bundleHandler() {
        return INSTANCE.debugSettings;
    }

    /** The registry, made with the class; the callers' other names for it follow. */
    public static AppUtils ensureInitialized() {
        return INSTANCE;
    }

    public static AppUtils initialize() {
        return INSTANCE;
    }

    public static AppUtils get() {
        return INSTANCE;
    }

    public static Clock getClock() {
        return INSTANCE.clock;
    }

    public static Clock clock() {
        return INSTANCE.clock;
    }

    public static ExceptionReporter getErrorReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getExceptionReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getCrashReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter errorReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getLogger() {
        return INSTANCE.exceptionReporter;
    }

    public static AppState getServices() {
        return INSTANCE.appState;
    }

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    public static AppUtils prepare() {
        return INSTANCE;
    }

    public static AppUtils init() {
        return INSTANCE;
    }

    public static AppUtils checkMainThread() {
        return INSTANCE;
    }

    public static AppUtils assertMainThread() {
        return INSTANCE;
    }

    public static AppState getAppState() {
        return INSTANCE.appState;
    }

    public static AppState runtime() {
        return INSTANCE.appState;
    }

    public static AppState getRuntimeState() {
        return INSTANCE.appState;
    }

    public static WebViewHelper getDeviceUtils() {
        return INSTANCE.webViewHelper;
    }

    public static WebViewHelper utils() {
        return INSTANCE.webViewHelper;
    }

    public static ads.webview.helper.ThemeProvider themeProvider() {
        return INSTANCE.themeProvider;
    }

    public static WebViewHelper getWebViewHelper() {
        return INSTANCE.webViewHelper;
    }

    public static WebViewHelper getAdUtil() {
        return INSTANCE.webViewHelper;
    }

    public static WebSettingsHelper getWebSettingsHelper() {
        return INSTANCE.webSettingsHelper;
    }

    /** The tracker of the SDK's ad web views. */
    public static WebViewTracker getTracker() {
        return INSTANCE.tracker;
    }

    /** An ad web view goes: the tracker counts one less. */
    public static void cleanup() {
        INSTANCE.tracker.release();
    }

    /** The SDK's side of the viewability library. */
    public static OverlaySessionManager sessionManager() {
        return INSTANCE.sessionManager;
    }

    public static OverlaySessionManager getOmidHelper() {
        return INSTANCE.sessionManager;
    }

    public static AppState runtimeInfo() {
        return INSTANCE.appState;
    }

    public static AppState getSettings() {
        return INSTANCE.appState;
    }

    public static AppUtils getDeviceInfo() {
        return INSTANCE;
    }

    /** The web-view factory and the overlay launcher are static classes: their getters give the registry. */
    public static AppUtils getWebViewFactory() {
        return INSTANCE;
    }

    public static AppUtils getOverlayLauncher() {
        return INSTANCE;
    }

    /** The link to the app's analytics client; it also tells click and impression URLs apart. */
    public static AdsService tracking() {
        return INSTANCE.trackingLink;
    }

    public static AdsService util() {
        return INSTANCE.trackingLink;
    }

    /** The orientation that a full-screen ad keeps when its page does not let the device turn it: the app's current one. */
    public int getDefaultOrientation() {
        android.content.Context context = INSTANCE.appState.getContext();
        return context != null && context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    public static DeviceUtils deviceUtils() {
        return DeviceUtils.INSTANCE;
    }

    public static AudioSettings audioSettings() {
        return INSTANCE.audioSettings;
    }

    public static AudioSettings getAudioSettings() {
        return INSTANCE.audioSettings;
    }

    public static ActivityTracker getActivityTracker() {
        return INSTANCE.activityTracker;
    }

    /** The app state monitor, started with the SDK: it tells when the app comes to the front or goes to the back. */
    public static AppStateMonitor getLifecycleObserver() {
        return INSTANCE.appStateMonitor;
    }

    public static AppStateMonitor getAppStateMonitor() {
        return INSTANCE.appStateMonitor;
    }

    /** The shared background looper of the SDK's service clients. */
    public static RefCountedLooper getLooperSource() {
        return INSTANCE.looperSource;
    }

    /** The client of the services app's media cache, for the video ads' cache data sources. */
    public static ServiceBinder getCacheManager() {
        return INSTANCE.cacheManager;
    }

    public static ServiceBinder getCacheLoader() {
        return INSTANCE.cacheManager;
    }

    /** The SDK's work at its start: it follows the app's activities. */
    public static ActivityTracker startupTasks() {
        return INSTANCE.activityTracker;
    }

    public static NetworkState getNetworkState() {
        return INSTANCE.networkState;
    }

    /** The sender of the app-settings request to the ad server. */
    public static AdRequestSender sdkInitializer() {
        return INSTANCE.requestSender;
    }

    public static AppUtils getRequestClientProvider() {
        return INSTANCE;
    }

    /** The ad server's request clients for the SDK's version. */
    public RequestClientFactory getClientFactory(android.content.Context context, app.ads.internal.AdConfig5 config) {
        return new RequestClientFactory(context, config);
    }
}
