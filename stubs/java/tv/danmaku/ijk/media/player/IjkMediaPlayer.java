// Stand-in for the ijk media player's IjkMediaPlayer (its native FFmpeg player is not served): it plays through
// android.media.MediaPlayer like AndroidMediaPlayer. MediaPlayer takes no FFmpeg options, so setOption keeps none.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }
}
