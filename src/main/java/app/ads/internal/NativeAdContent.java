package app.ads.internal;

import android.view.View;

/** A native ad's content as its presenter places it: the AdChoices icon (a view, or its info), the media and its format. */
public interface NativeAdContent {
    View getIconView();

    Object getIconSource();

    View getMediaView();

    int getFormatType();

    MediaController getMediaController();

    /** The media's player, which tells when the media is ready. */
    interface MediaController {
        void setReadyCallback(MediaReadyCallback callback);
    }
}
