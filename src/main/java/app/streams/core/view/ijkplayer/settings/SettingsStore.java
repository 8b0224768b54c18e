package app.streams.core.view.ijkplayer.settings;

import android.content.Context;
import android.content.SharedPreferences;

// The ijk video view's player settings, in the shared preferences "ijk_player" (apart from the app's "settings",
// whose player type is a name while this one is a number).
public class SettingsStore {
    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("ijk_player", Context.MODE_PRIVATE);
    }

    // 1: Android's MediaPlayer; any other: the ijk player (0, the default: let the view choose).
    public int getPlayerType() {
        return prefs.getInt("player_type", 0);
    }

    public boolean usingMediaCodec() {
        return prefs.getBoolean("media_codec", false);
    }

    public boolean usingMediaCodecAutoRotate() {
        return prefs.getBoolean("media_codec_auto_rotate", false);
    }

    public boolean mediaCodecHandlesResolutionChange() {
        return prefs.getBoolean("media_codec_resolution_change", false);
    }

    public boolean usingOpenSLES() {
        return prefs.getBoolean("opensles", false);
    }

    public String getPixelFormat() {
        return prefs.getString("pixel_format", "");
    }

    public boolean isDetachedSurfaceTextureEnabled() {
        return prefs.getBoolean("detached_surface_texture", false);
    }

    public boolean isBackgroundPlayEnabled() {
        return prefs.getBoolean("background_play", false);
    }

    public boolean isSurfaceRenderEnabled() {
        return prefs.getBoolean("surface_render", false);
    }

    public boolean isTextureRenderEnabled() {
        return prefs.getBoolean("texture_render", false);
    }

    public boolean isNoRenderEnabled() {
        return prefs.getBoolean("no_render", false);
    }

    public boolean usingMediaDataSource() {
        return prefs.getBoolean("media_data_source", false);
    }
}
