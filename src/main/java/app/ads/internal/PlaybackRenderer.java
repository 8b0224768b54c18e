package app.ads.internal;

import android.content.Context;

import com.google.android.exoplayer2.Renderer;

/** One of the player's renderers (an ExoPlayer renderer), made with the player's context. */
public abstract class PlaybackRenderer {
    public final Context context;
    public Renderer renderer;

    public PlaybackRenderer(Context context) {
        this.context = context;
    }

    public abstract Renderer build(Context context);
}
