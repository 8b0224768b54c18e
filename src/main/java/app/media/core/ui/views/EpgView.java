package app.media.core.ui.views;

import com.elrono.streams.model.callback.LiveStreamsEpgCallback;

// Shows a channel's short EPG as EpgApi loads it.
public interface EpgView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showEpg(LiveStreamsEpgCallback epg, String channelName, String nowPlaying, String nextPlaying, String currentEp,
                 String nextEp, String timeAfterTwoEp, String timeAfterThreeEp);
}
