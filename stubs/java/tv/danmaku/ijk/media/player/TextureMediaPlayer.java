// Stand-in for the ijk media player's TextureMediaPlayer (not served): the given player, rendering to a texture
// view's surface; it hands on to the same android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

public class TextureMediaPlayer extends AndroidMediaPlayer {
    public TextureMediaPlayer(IMediaPlayer player) {
        super(((AndroidMediaPlayer) player).player);
    }
}
