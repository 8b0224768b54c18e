package app.ads.internal;

/** The video settings that an app sets on a banner manager (start muted). */
public final class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(boolean startMuted) {
        this.startMuted = startMuted;
    }
}
