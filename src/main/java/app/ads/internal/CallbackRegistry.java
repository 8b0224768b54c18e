package app.ads.internal;

/** The SDK's shared handler of the page's question whether an app can be launched. */
public final class CallbackRegistry {
    public static final Callback<AdWebView> DEFAULT = PackageLaunchableReporter.INSTANCE;

    private CallbackRegistry() {
    }
}
