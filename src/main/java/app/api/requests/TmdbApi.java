/*
 * Loads TV show details, search results, trailers and cast through the general Retrofit instance
 * from getRetrofit rather than the stream one, and reports each result to a MediaView. All four
 * methods follow one shape: showLoading first, then a callback. Its failure branch hides loading
 * and shows the throwable's message. Its success branch hides loading and calls the matching show
 * method when d() holds. When d() is false, a generic error is shown only if a() returns null;
 * otherwise the view just stops loading.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.callback.SearchTMDBTVShowsCallback;
import com.elrono.streams.model.callback.TMDBCastsCallback;
import com.elrono.streams.model.callback.TMDBTVShowsInfoCallback;
import com.elrono.streams.model.callback.TMDBTrailerCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;

import app.media.core.helper.network.RetrofitProvider;
import app.media.core.ui.views.MediaView;

import obfuse.NPStringFog;

import p.r;
import p.s;

public class TmdbApi {

    /**
     * The callbacks read view and context from these public fields at the moment they run, so
     * reassigning either one redirects the results of requests already started.
     */
    public MediaView view;
    public Context context;

    public TmdbApi(MediaView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The show id is the first request argument here, as in loadTrailer and loadCasts, and the
     * body is delivered to showTvShowInfo.
     */
    public void loadTvShowInfo(int id) {
        view.showLoading();
        s retrofit = RetrofitProvider.getRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getTmdbTvShowInfo(id, NPStringFog.decode("")).
                    r(new p.d_2<TMDBTVShowsInfoCallback>() {
                        // The loading state is closed before the message is shown; t.getMessage()
                        // can be null for some throwables and is passed to showError as is.
                        @Override
                        public void a(p.b_2<TMDBTVShowsInfoCallback> call, Throwable t) {
                            view.hideLoading();
                            view.showError(t.getMessage());
                        }

                        @Override
                        public void b(p.b_2<TMDBTVShowsInfoCallback> call, r<TMDBTVShowsInfoCallback> response) {
                            view.hideLoading();
                            if (response.d()) {
                                view.showTvShowInfo(response.a());
                            } else if (response.a() == null) {
                                view.showError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * Unlike the id-based methods, the search text is the second request argument, not the first,
     * and the body goes to showSearchResults.
     */
    public void searchTvShows(String tvShow) {
        view.showLoading();
        s retrofit = RetrofitProvider.getRetrofit(context);
        if (retrofit != null) {
            // The try wraps the whole chain of creating the service, calling searchTmdbTvShows and
            // calling r() with the callback.
            try {
                retrofit.b(RetrofitPost.class).searchTmdbTvShows(NPStringFog.decode(""), tvShow).
                        r(new p.d_2<SearchTMDBTVShowsCallback>() {
                            @Override
                            public void a(p.b_2<SearchTMDBTVShowsCallback> call, Throwable t) {
                                view.hideLoading();
                                view.showError(t.getMessage());
                            }

                            @Override
                            public void b(p.b_2<SearchTMDBTVShowsCallback> call, r<SearchTMDBTVShowsCallback> response) {
                                view.hideLoading();
                                if (response.d()) {
                                    view.showSearchResults(response.a());
                                } else if (response.a() == null) {
                                    view.showError(NPStringFog.decode(""));
                                }
                            }
                        });
            } catch (Exception ignored) {
                // failures while building the request are ignored
            }
        }
    }

    /**
     * Fetches trailer data for the given id; the body goes to showTrailer under the same d() and
     * a() rules as loadTvShowInfo.
     */
    public void loadTrailer(int id) {
        view.showLoading();
        s retrofit = RetrofitProvider.getRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getTmdbTrailer(id, NPStringFog.decode("")).
                    r(new p.d_2<TMDBTrailerCallback>() {
                        @Override
                        public void a(p.b_2<TMDBTrailerCallback> call, Throwable t) {
                            view.hideLoading();
                            view.showError(t.getMessage());
                        }

                        @Override
                        public void b(p.b_2<TMDBTrailerCallback> call, r<TMDBTrailerCallback> response) {
                            view.hideLoading();
                            if (response.d()) {
                                view.showTrailer(response.a());
                            } else if (response.a() == null) {
                                view.showError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * Fetches cast data for the given id through getTmdbTvCasts and hands the body to showCasts
     * under the same rules.
     */
    public void loadCasts(int id) {
        view.showLoading();
        s retrofit = RetrofitProvider.getRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getTmdbTvCasts(id, NPStringFog.decode("")).
                    r(new p.d_2<TMDBCastsCallback>() {
                        @Override
                        public void a(p.b_2<TMDBCastsCallback> call, Throwable t) {
                            view.hideLoading();
                            view.showError(t.getMessage());
                        }

                        @Override
                        public void b(p.b_2<TMDBCastsCallback> call, r<TMDBCastsCallback> response) {
                            view.hideLoading();
                            if (response.d()) {
                                view.showCasts(response.a());
                            } else if (response.a() == null) {
                                view.showError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }
}
