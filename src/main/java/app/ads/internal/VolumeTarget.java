package app.ads.internal;

/** What an ad's page sets the volume of. */
public interface VolumeTarget {
    void setMuted(boolean muted);

    void setVolume(boolean custom, float volume);
}
