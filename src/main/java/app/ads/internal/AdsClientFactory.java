package app.ads.internal;

import java.util.Random;

/**
 * The ad SDK's client-side registry: its device helper ({@link DeviceUtils}) and its random source. Callers reach the
 * helper under several names.
 */
public final class AdsClientFactory {
    private static final Random RANDOM = new Random();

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
}
