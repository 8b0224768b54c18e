package app.media.core.ui.views;

import com.google.gson.JsonElement;

// Shows a stream's info and the account's details as StreamInfoApi loads them.
public interface StreamView {
    void hideLoading();

    void showError(String message);

    void showStreamError(String message);

    void showStreamInfo(JsonElement info);

    void showStreamDetails(JsonElement details);
}
