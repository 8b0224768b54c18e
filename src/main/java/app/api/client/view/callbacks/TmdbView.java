package app.api.client.view.callbacks;

import com.elrono.streams.model.callback.SearchTMDBMoviesCallback;
import com.elrono.streams.model.callback.TMDBCastsCallback;
import com.elrono.streams.model.callback.TMDBGenreCallback;
import com.elrono.streams.model.callback.TMDBPersonInfoCallback;
import com.elrono.streams.model.callback.TMDBTrailerCallback;

// Shows a movie's info from the movie-info service as TmdbPresenter loads it.
public interface TmdbView {
    void showLoading();

    void hideLoading();

    void onTmdbError(String message);

    void onMovieSearchResult(SearchTMDBMoviesCallback result);

    void onGenresLoaded(TMDBGenreCallback movie);

    void onCastsLoaded(TMDBCastsCallback credits);

    void onCreditsLoaded(TMDBCastsCallback credits);

    void onTrailerLoaded(TMDBTrailerCallback videos);

    void onPersonInfoLoaded(TMDBPersonInfoCallback person);
}
