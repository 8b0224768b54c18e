package app.streams.core.view.ijkplayer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// Keeps the video view's player while its screen is away, when the player's setting "background play" is on; the
// service keeps the app's process running meanwhile. A player that another replaces is released.
public class BackgroundPlayerHolder extends Service {
    private static IMediaPlayer mediaPlayer;

    public static void init(Context context) {
        context.startService(new Intent(context, BackgroundPlayerHolder.class));
    }

    public static IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static void setMediaPlayer(IMediaPlayer player) {
        if (mediaPlayer != null && mediaPlayer != player) {
            mediaPlayer.release();
        }
        mediaPlayer = player;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
