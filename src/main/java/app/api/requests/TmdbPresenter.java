/*
 * Fetches movie and person metadata from a TMDB client provided by RetrofitProvider.getTmdbClient,
 * and passes each parsed result to the TmdbView. Every method calls showLoading before resolving
 * the client. Both Retrofit callbacks call hideLoading before delivering either the result or an
 * error. Transport failures forward the Throwable's message, while HTTP error statuses forward a
 * fixed message. Calls are not tracked, so overlapping requests each report independently and may
 * finish in any order.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.callback.SearchTMDBMoviesCallback;
import com.elrono.streams.model.callback.TMDBCastsCallback;
import com.elrono.streams.model.callback.TMDBGenreCallback;
import com.elrono.streams.model.callback.TMDBPersonInfoCallback;
import com.elrono.streams.model.callback.TMDBTrailerCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;

import app.api.client.helper.network.RetrofitProvider;
import app.api.client.view.callbacks.TmdbView;

import obfuse.NPStringFog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TmdbPresenter {

    public TmdbView view;
    public Context context;


    public TmdbPresenter(TmdbView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The int id is sent as the first path or query argument of getTmdbCasts, and the result goes
     * to onCastsLoaded.
     */
    public void loadTmdbCasts(int tmdbMovie) {
        // Loading is shown before the client lookup, so the view sees it even when the client
        // turns out to be null.
        view.showLoading();
        Retrofit doeandWow = RetrofitProvider.getTmdbClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .getTmdbCasts(tmdbMovie, NPStringFog.decode(""))
                    .enqueue(new Callback<TMDBCastsCallback>() {
                        @Override
                        public void onFailure(Call<TMDBCastsCallback> call, Throwable t) {
                            view.hideLoading();
                            // Throwable.getMessage may return null, so onTmdbError can receive
                            // null here.
                            view.onTmdbError(t.getMessage());

                        }

                        @Override
                        public void onResponse(Call<TMDBCastsCallback> call, Response<TMDBCastsCallback> response) {
                            // hideLoading runs before the branch, so the loading state ends on
                            // every response, whatever its status.
                            view.hideLoading();
                            if (response.isSuccessful()) {
                                view.onCastsLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onTmdbError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * Uses the same getTmdbCasts endpoint as loadTmdbCasts, and differs only in delivering the
     * result to onCreditsLoaded, so the view can tell the two uses apart.
     */
    public void loadTmdbCredits(int tmdbId) {
        view.showLoading();
        Retrofit doeandWow = RetrofitProvider.getTmdbClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .getTmdbCasts(tmdbId, NPStringFog.decode(""))
                    .enqueue(new Callback<TMDBCastsCallback>() {
                        @Override
                        public void onFailure(Call<TMDBCastsCallback> call, Throwable t) {
                            view.hideLoading();
                            view.onTmdbError(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBCastsCallback> call, Response<TMDBCastsCallback> response) {
                            view.hideLoading();
                            // A 2xx with a null body is still passed to onCreditsLoaded, so the
                            // view must accept null.
                            if (response.isSuccessful()) {
                                view.onCreditsLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onTmdbError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * The id is passed to getTmdbGenres, and the parsed genre result goes to onGenresLoaded.
     */
    public void loadTmdbGenres(int tmdbSeries) {
        view.showLoading();
        Retrofit doeandWow = RetrofitProvider.getTmdbClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .getTmdbGenres(tmdbSeries, NPStringFog.decode(""))
                    .enqueue(new Callback<TMDBGenreCallback>() {
                        @Override
                        public void onFailure(Call<TMDBGenreCallback> call, Throwable t) {
                            view.hideLoading();
                            view.onTmdbError(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBGenreCallback> call, Response<TMDBGenreCallback> response) {
                            view.hideLoading();
                            if (response.isSuccessful()) {
                                view.onGenresLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onTmdbError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * The query string is passed unchanged as the second argument, and no trimming or empty check
     * is done before sending.
     */
    public void searchTmdbMovies(String query) {
        view.showLoading();
        Retrofit doeandWow = RetrofitProvider.getTmdbClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .searchTmdbMovies(NPStringFog.decode(""), query)
                    .enqueue(new Callback<SearchTMDBMoviesCallback>() {
                        @Override
                        public void onFailure(Call<SearchTMDBMoviesCallback> call, Throwable t) {
                            view.hideLoading();
                            view.onTmdbError(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<SearchTMDBMoviesCallback> call, Response<SearchTMDBMoviesCallback> response) {
                            view.hideLoading();
                            if (response.isSuccessful()) {
                                // An empty search result is still a successful response, so it
                                // reaches onMovieSearchResult rather than onTmdbError.
                                view.onMovieSearchResult(response.body());
                            } else if (response.body() == null) {
                                view.onTmdbError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * Unlike the other loaders, the person id is a String and goes in the first argument of
     * getTmdbPersonInfo, with two fixed values after it.
     */
    public void loadTmdbPersonInfo(String personId) {
        view.showLoading();
        Retrofit doeandWow = RetrofitProvider.getTmdbClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .getTmdbPersonInfo(personId, NPStringFog.decode(""), "")
                    .enqueue(new Callback<TMDBPersonInfoCallback>() {
                        @Override
                        public void onFailure(Call<TMDBPersonInfoCallback> call, Throwable t) {
                            view.hideLoading();
                            view.onTmdbError(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBPersonInfoCallback> call, Response<TMDBPersonInfoCallback> response) {
                            view.hideLoading();
                            if (response.isSuccessful()) {
                                view.onPersonInfoLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onTmdbError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }

    /**
     * Passes the int id to getTmdbTrailers and delivers the parsed trailer result to
     * onTrailerLoaded.
     */
    public void loadTmdbTrailer(int tmdbMovie) {
        view.showLoading();
        Retrofit doeandWow = RetrofitProvider.getTmdbClient(context);
        if (doeandWow != null) {
            doeandWow.create(RetrofitPost.class)
                    .getTmdbTrailers(tmdbMovie, NPStringFog.decode(""))
                    .enqueue(new Callback<TMDBTrailerCallback>() {
                        @Override
                        public void onFailure(Call<TMDBTrailerCallback> call, Throwable t) {
                            view.hideLoading();
                            // As in every method here, a transport failure ends the loading state
                            // first and then reports the raw exception message.
                            view.onTmdbError(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<TMDBTrailerCallback> call, Response<TMDBTrailerCallback> response) {
                            view.hideLoading();
                            if (response.isSuccessful()) {
                                view.onTrailerLoaded(response.body());
                            } else if (response.body() == null) {
                                view.onTmdbError(NPStringFog.decode(""));
                            }
                        }
                    });
        }
    }


}
