package app.media.core.ui.views;

import com.elrono.streams.model.callback.SearchTMDBTVShowsCallback;
import com.elrono.streams.model.callback.TMDBCastsCallback;
import com.elrono.streams.model.callback.TMDBTVShowsInfoCallback;
import com.elrono.streams.model.callback.TMDBTrailerCallback;

// Shows a TV show's info from the movie-info service as TmdbApi loads it.
public interface MediaView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showSearchResults(SearchTMDBTVShowsCallback result);

    void showTvShowInfo(TMDBTVShowsInfoCallback show);

    void showCasts(TMDBCastsCallback credits);

    void showTrailer(TMDBTrailerCallback videos);
}
