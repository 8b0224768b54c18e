package app.ads.internal;

import android.content.Context;
import android.media.AudioManager;

import ads.webview.AppUtils;
import ads.webview.AudioSettings;

/**
 * A video view's audio: it holds the audio focus while the video plays (others may duck), and plays at the app's ad
 * volume, silent when the app mutes its ads.
 */
public final class PlayerAudio implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    private boolean focused;

    public PlayerAudio(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void onPlaybackStarted() {
        if (!focused && audioManager != null) {
            focused = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    public void onPlaybackStopped() {
        if (focused) {
            audioManager.abandonAudioFocus(this);
            focused = false;
        }
    }

    public float getVolume() {
        AudioSettings settings = AppUtils.getAudioSettings();
        return settings.isMuted() ? 0f : settings.getVolume();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        focused = focusChange > 0;
    }
}
