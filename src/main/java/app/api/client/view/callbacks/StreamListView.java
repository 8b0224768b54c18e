package app.api.client.view.callbacks;

import com.elrono.streams.model.callback.GetSeriesStreamCallback;
import com.elrono.streams.model.callback.GetSeriesStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamsCallback;
import com.elrono.streams.model.callback.VodCategoriesCallback;
import com.elrono.streams.model.callback.VodStreamsCallback;

import java.util.List;

// Receives the panel's catalogue as StreamListPresenter loads it.
public interface StreamListView {
    void onLiveCategoriesLoaded(List<LiveStreamCategoriesCallback> categories);

    void onLiveCategoriesFailed(String message);

    void onLiveStreamsLoaded(List<LiveStreamsCallback> streams);

    void onLiveStreamsFailed(String message);

    void onVodCategoriesLoaded(List<VodCategoriesCallback> categories);

    void onVodCategoriesFailed(String message);

    void onVodStreamsLoaded(List<VodStreamsCallback> streams);

    void onVodStreamsFailed(String message);

    void onSeriesCategoriesLoaded(List<GetSeriesStreamCategoriesCallback> categories);

    void onSeriesCategoriesFailed(String message);

    void onSeriesStreamsLoaded(List<GetSeriesStreamCallback> series);

    void onSeriesStreamsFailed(String message);

    void onRequestFinished();
}
