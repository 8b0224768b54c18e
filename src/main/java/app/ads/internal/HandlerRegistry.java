package app.ads.internal;

/** The SDK's shared handler of the page's question which intents the device opens. */
public final class HandlerRegistry {
    public static final Callback<AdWebView> HANDLER = ActivityResolutionHandler.INSTANCE;

    private HandlerRegistry() {
    }
}
