package app.ads.internal;

import java.util.Random;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;

/**
 * The ad SDK's client-side registry: its device helper ({@link DeviceUtils}), its random source, the factory of the ad
 * managers ({@link AdLoaderFactory}, with the creators of the bundled implementation), the reporter of its debug
 * events and its version. Callers reach them under several names.
 */
public final class AdsClientFactory {
    private static final Random RANDOM = new Random();
    private static final ClientInfo CLIENT_INFO = new ClientInfo(String.valueOf(LocalAdModule.VERSION));
    private static AdLoaderFactory factory;

    private AdsClientFactory() {
    }

    public static DeviceUtils get() {
        return DeviceUtils.INSTANCE;
    }

    public static DeviceUtils initialize() {
        return DeviceUtils.INSTANCE;
    }

    public static DeviceUtils getDefault() {
        return DeviceUtils.INSTANCE;
    }

    public static DeviceUtils getDeviceUtils() {
        return DeviceUtils.INSTANCE;
    }

    public static Random getRandom() {
        return RANDOM;
    }

    public static synchronized AdLoaderFactory getInstance() {
        if (factory == null) {
            factory = new AdLoaderFactory(new AdManagerCreator(), new NativeAdBuilderFactory(), new AdLoaderAdapterFactory(),
                    new InterfaceFactory(), new AdBuilderFactory(), new ActivityStubFactory(), new StubFactory());
        }
        return factory;
    }

    public static AdLoaderFactory getClient() {
        return getInstance();
    }

    public static WebViewHelper getReporter() {
        return AppUtils.getDeviceUtils();
    }

    public static ClientInfo getBuildInfo() {
        return CLIENT_INFO;
    }

    public static ClientInfo getClientInfo() {
        return CLIENT_INFO;
    }

    /** The SDK's version as its reports name it. */
    public static final class ClientInfo {
        public final String version;
        public final String clientId;

        ClientInfo(String version) {
            this.version = version;
            this.clientId = version;
        }
    }
}
