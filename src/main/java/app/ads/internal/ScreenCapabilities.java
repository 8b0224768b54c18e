package app.ads.internal;

/** What the device offers an ad's page: the intents it opens, the calendar, storing pictures, and video. */
public final class ScreenCapabilities {
    private boolean firstIntentHandled;
    private boolean secondIntentHandled;
    private boolean extraCapability;
    private boolean baseCapability;
    private boolean enabled;

    public ScreenCapabilities setFirstIntentHandled(boolean handled) {
        this.firstIntentHandled = handled;
        return this;
    }

    public ScreenCapabilities setSecondIntentHandled(boolean handled) {
        this.secondIntentHandled = handled;
        return this;
    }

    public ScreenCapabilities setExtraCapability(boolean capability) {
        this.extraCapability = capability;
        return this;
    }

    public ScreenCapabilities setBaseCapability(boolean capability) {
        this.baseCapability = capability;
        return this;
    }

    public ScreenCapabilities setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public static boolean isFirstIntentHandled(ScreenCapabilities capabilities) {
        return capabilities.firstIntentHandled;
    }

    public static boolean isSecondIntentHandled(ScreenCapabilities capabilities) {
        return capabilities.secondIntentHandled;
    }

    public static boolean hasExtraCapability(ScreenCapabilities capabilities) {
        return capabilities.extraCapability;
    }

    public static boolean hasBaseCapability(ScreenCapabilities capabilities) {
        return capabilities.baseCapability;
    }

    public static boolean isEnabled(ScreenCapabilities capabilities) {
        return capabilities.enabled;
    }
}
