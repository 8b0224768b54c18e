package app.streams.core.view.ijkplayer.widget.media;

import android.content.Context;
import android.widget.MediaController;

// The video view's pop-up playback controls.
public class PlayerMediaController extends MediaController {
    public PlayerMediaController(Context context) {
        super(context);
    }
}
