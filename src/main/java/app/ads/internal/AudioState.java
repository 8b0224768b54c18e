package app.ads.internal;

import android.os.Bundle;

/** The signal of the device's audio: its mode, music and speaker, volumes, ringer, and the app's ad volume and mute. */
public final class AudioState implements BundleConsumer<Bundle> {
    private final int mode;
    private final boolean musicActive;
    private final boolean speakerphoneOn;
    private final int musicVolume;
    private final int ringerMode;
    private final int ringVolume;
    private final float appVolume;
    private final boolean appMuted;

    public AudioState(int mode, boolean musicActive, boolean speakerphoneOn, int musicVolume, int ringerMode,
                      int ringVolume, float appVolume, boolean appMuted) {
        this.mode = mode;
        this.musicActive = musicActive;
        this.speakerphoneOn = speakerphoneOn;
        this.musicVolume = musicVolume;
        this.ringerMode = ringerMode;
        this.ringVolume = ringVolume;
        this.appVolume = appVolume;
        this.appMuted = appMuted;
    }

    @Override
    public void accept(Bundle bundle) {
        Bundle audio = new Bundle();
        audio.putInt("mode", mode);
        audio.putBoolean("music_active", musicActive);
        audio.putBoolean("speakerphone", speakerphoneOn);
        audio.putInt("music_volume", musicVolume);
        audio.putInt("ringer_mode", ringerMode);
        audio.putInt("ring_volume", ringVolume);
        audio.putFloat("app_volume", appVolume);
        audio.putBoolean("app_muted", appMuted);
        bundle.putBundle("audio", audio);
    }
}
