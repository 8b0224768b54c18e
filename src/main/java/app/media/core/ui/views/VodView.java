package app.media.core.ui.views;

import com.elrono.streams.model.callback.VodInfoCallback;

// Shows a movie's details as VodInfoApi loads them.
public interface VodView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showVodError(String message);

    void showVodInfo(VodInfoCallback info);
}
