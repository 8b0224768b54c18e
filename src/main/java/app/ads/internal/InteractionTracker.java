package app.ads.internal;

/**
 * What a native ad's settings allow its presenter: an AdChoices container of its own (primary or secondary asset
 * name), an overlay over the ad, and a window overlay (0: never).
 */
public final class InteractionTracker {
    public final int windowOverlaySetting;
    private final boolean primaryContainer;
    private final boolean secondaryContainer;
    private final boolean overlayEnabled;

    public InteractionTracker(boolean primaryContainer, boolean secondaryContainer, boolean overlayEnabled,
            int windowOverlaySetting) {
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.overlayEnabled = overlayEnabled;
        this.windowOverlaySetting = windowOverlaySetting;
    }

    public boolean hasPrimaryContainer() {
        return primaryContainer;
    }

    public boolean hasSecondaryContainer() {
        return secondaryContainer;
    }

    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }
}
