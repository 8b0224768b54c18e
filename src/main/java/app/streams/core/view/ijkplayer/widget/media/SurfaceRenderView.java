package app.streams.core.view.ijkplayer.widget.media;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// The video on a SurfaceView; the player is bound to its SurfaceHolder.
public class SurfaceRenderView extends SurfaceView implements ConfigStore, SurfaceHolder.Callback {
    private final List<RenderCallback> callbacks = new ArrayList<>();
    private final RenderSurface surface = new RenderSurface() {
        public ConfigStore getRenderView() {
            return SurfaceRenderView.this;
        }

        public void bindToMediaPlayer(IMediaPlayer mp) {
            mp.setDisplay(getHolder());
        }

        public SurfaceHolder getSurfaceHolder() {
            return getHolder();
        }
    };
    private boolean created;
    private int format, width, height;
    int videoWidth, videoHeight, sarNum, sarDen;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public View getView() {
        return this;
    }

    public boolean shouldWaitForResize() {
        return true;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        getHolder().setFixedSize(width, height);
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

    // A callback added after the surface exists hears of it at once.
    public void addRenderCallback(RenderCallback callback) {
        callbacks.add(callback);
        if (created) {
            callback.onSurfaceCreated(surface, width, height);
            callback.onSurfaceChanged(surface, format, width, height);
        }
    }

    public void removeRenderCallback(RenderCallback callback) {
        callbacks.remove(callback);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        created = true;
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.onSurfaceCreated(surface, 0, 0);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.format = format;
        this.width = width;
        this.height = height;
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.onSurfaceChanged(surface, format, width, height);
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        created = false;
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.onSurfaceDestroyed(surface);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = fit(videoWidth, videoHeight, sarNum, sarDen, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    // The largest size of the video's display aspect inside the space given; the whole space while the size is unknown.
    static int[] fit(int videoWidth, int videoHeight, int sarNum, int sarDen, int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            double aspect = videoWidth * (sarNum > 0 && sarDen > 0 ? (double) sarNum / sarDen : 1) / videoHeight;
            if (width > height * aspect) width = (int) (height * aspect);
            else height = (int) (width / aspect);
        }
        return new int[]{width, height};
    }
}
