package app.streams.core.view.ijkplayer.widget.media;

import android.view.SurfaceHolder;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// A view that the video is drawn on (a surface or a texture view), sized to the video's aspect.
public interface ConfigStore {
    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int width, int height);

    void setVideoSampleAspectRatio(int sarNum, int sarDen);

    void setVideoRotation(int degree);

    void addRenderCallback(RenderCallback callback);

    void removeRenderCallback(RenderCallback callback);

    interface RenderSurface {
        ConfigStore getRenderView();

        void bindToMediaPlayer(IMediaPlayer mp);

        SurfaceHolder getSurfaceHolder();
    }

    interface RenderCallback {
        void onSurfaceCreated(RenderSurface holder, int width, int height);

        void onSurfaceChanged(RenderSurface holder, int format, int width, int height);

        void onSurfaceDestroyed(RenderSurface holder);
    }
}
