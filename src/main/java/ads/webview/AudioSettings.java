package ads.webview;

/** The app's volume and mute state for the ads' video. */
public final class AudioSettings {
    private float volume = 1f;
    private boolean muted;

    public synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public synchronized float getVolume() {
        return volume;
    }

    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public synchronized boolean isMuted() {
        return muted;
    }
}
