package app.streams.core.view.ijkplayer.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// The video on a TextureView; the player draws on a Surface of its texture (there is no SurfaceHolder).
public class TextureRenderView extends TextureView implements ConfigStore, TextureView.SurfaceTextureListener {
    private final List<RenderCallback> callbacks = new ArrayList<>();
    private final RenderSurface surface = new RenderSurface() {
        public ConfigStore getRenderView() {
            return TextureRenderView.this;
        }

        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (getSurfaceTexture() != null) mp.setSurface(new Surface(getSurfaceTexture()));
        }

        public SurfaceHolder getSurfaceHolder() {
            return null;
        }
    };
    int videoWidth, videoHeight, sarNum, sarDen;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public RenderSurface getSurfaceHolder() {
        return surface;
    }

    public View getView() {
        return this;
    }

    public boolean shouldWaitForResize() {
        return false;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
        requestLayout();
    }

    public void setVideoRotation(int degree) {
        setRotation(degree);
    }

    public void addRenderCallback(RenderCallback callback) {
        callbacks.add(callback);
        if (isAvailable()) callback.onSurfaceCreated(surface, getWidth(), getHeight());
    }

    public void removeRenderCallback(RenderCallback callback) {
        callbacks.remove(callback);
    }

    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.onSurfaceCreated(surface, width, height);
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.onSurfaceChanged(surface, 0, width, height);
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.onSurfaceDestroyed(surface);
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = SurfaceRenderView.fit(videoWidth, videoHeight, sarNum, sarDen, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }
}
