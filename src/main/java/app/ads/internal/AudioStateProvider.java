/*
 * Reads a snapshot of the device's audio state on the supplied executor and returns it as a
 * pending result. The AudioManager is queried inside the submitted task, so each fetch reports the
 * values at the moment the task runs, not when fetch was called.
 */
package app.ads.internal;

import android.content.Context;
import android.media.AudioManager;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

public final class AudioStateProvider implements AsyncSignalSource<AudioState> {
    public final Context context;
    public final TaskExecutor2 executor;

    public AudioStateProvider(TaskExecutor2 taskExecutor, Context context) {
        this.executor = taskExecutor;
        this.context = context;
    }

    @Override // app.ads.internal.AsyncSignalSource
    public final ConvertedResponse<AudioState> fetch() {
        return this.executor.submit(() -> {
            AudioManager audioManager = (AudioManager) this.context.getSystemService(NPStringFog.decode(""));
            int mode = audioManager.getMode();
            boolean isMusicActive = audioManager.isMusicActive();
            boolean isSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            // Stream type 3 is AudioManager.STREAM_MUSIC and type 2 below is STREAM_RING; the last
            // two AudioState values come from the app's own audio settings rather than from the
            // system.
            int streamVolume = audioManager.getStreamVolume(3);
            int ringerMode = audioManager.getRingerMode();
            int streamVolume2 = audioManager.getStreamVolume(2);
            return new AudioState(mode, isMusicActive, isSpeakerphoneOn, streamVolume, ringerMode, streamVolume2, AppUtils.getAudioSettings().getVolume(), AppUtils.getAudioSettings().isMuted());
        });
    }
}
