package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrono.streams.model.callback.SearchTMDBMoviesCallback;
import com.elrono.streams.model.callback.SearchTMDBTVShowsCallback;
import com.elrono.streams.model.callback.TMDBCastsCallback;
import com.elrono.streams.model.callback.TMDBGenreCallback;
import com.elrono.streams.model.callback.TMDBPersonInfoCallback;
import com.elrono.streams.model.callback.TMDBTVShowsInfoCallback;
import com.elrono.streams.model.callback.TMDBTrailerCallback;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.List;

import app.api.client.view.callbacks.TmdbView;
import app.api.requests.TmdbApi;
import app.api.requests.TmdbPresenter;
import app.media.core.ui.views.MediaView;

// The movie and series detail screens, from the movie-info service: the title typed is searched, and the first match is
// shown with its genres, overview, trailer, cast and crew; a cast member's row shows their details. Movies come through
// TmdbPresenter (TmdbView), series through TmdbApi (MediaView).
public abstract class MediaInfoActivity extends AppCompatActivity implements TmdbView, MediaView {
    // The title to look up at once, where a screen opens the info of a title.
    public static final String QUERY = "query";
    EditText query;
    View loading;
    TextView error, title, details, trailer, crew, person;
    LinearLayout cast;
    TmdbPresenter movies;

    abstract void search(String text);

    // Loads the details of the match with this id.
    abstract void load(int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_info);
        query = findViewById(R.id.et_media_query);
        loading = findViewById(R.id.pb_media_loading);
        error = findViewById(R.id.tv_media_error);
        title = findViewById(R.id.tv_media_title);
        details = findViewById(R.id.tv_media_details);
        trailer = findViewById(R.id.tv_media_trailer);
        crew = findViewById(R.id.tv_media_crew);
        cast = findViewById(R.id.ll_media_cast);
        person = findViewById(R.id.tv_media_person);
        movies = new TmdbPresenter(this, this);
        findViewById(R.id.bt_media_search).setOnClickListener(v -> {
            for (TextView text : new TextView[]{title, details, trailer, crew, person}) text.setText("");
            cast.removeAllViews();
            error.setVisibility(View.GONE);
            search(query.getText().toString().trim());
        });
        String title = getIntent().getStringExtra(QUERY);
        if (title != null) {
            query.setText(title);
            findViewById(R.id.bt_media_search).performClick();
        }
    }

    void found(int id, String name, String date) {
        title.setText(date == null || date.length() < 4 ? name : name + " (" + date.substring(0, 4) + ")");
        load(id);
    }

    static String genres(List<TMDBGenreCallback.Genre> genres) {
        List<String> names = new ArrayList<>();
        for (TMDBGenreCallback.Genre genre : genres) names.add(genre.name);
        return TextUtils.join(", ", names);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        error.setText(getString(R.string.media_failed, message));
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTmdbError(String message) {
        showError(message);
    }

    @Override
    public void onMovieSearchResult(SearchTMDBMoviesCallback result) {
        if (result.results.isEmpty()) title.setText(R.string.media_nothing_found);
        else found(result.results.get(0).id, result.results.get(0).title, result.results.get(0).release_date);
    }

    @Override
    public void showSearchResults(SearchTMDBTVShowsCallback result) {
        if (result.results.isEmpty()) title.setText(R.string.media_nothing_found);
        else found(result.results.get(0).id, result.results.get(0).name, result.results.get(0).first_air_date);
    }

    @Override
    public void onGenresLoaded(TMDBGenreCallback movie) {
        details.setText(genres(movie.genres) + " · " + movie.runtime + " min\n" + movie.overview);
    }

    @Override
    public void showTvShowInfo(TMDBTVShowsInfoCallback show) {
        details.setText(genres(show.genres) + " · " + show.number_of_seasons + " seasons\n" + show.overview);
    }

    // The trailer, else the first video.
    @Override
    public void onTrailerLoaded(TMDBTrailerCallback videos) {
        if (videos.results.isEmpty()) {
            trailer.setText(R.string.media_no_trailer);
            return;
        }
        TMDBTrailerCallback.Video shown = videos.results.get(0);
        for (TMDBTrailerCallback.Video video : videos.results) {
            if ("Trailer".equals(video.type)) shown = video;
        }
        trailer.setText(shown.name + " (" + shown.site + ": " + shown.key + ")");
    }

    @Override
    public void showTrailer(TMDBTrailerCallback videos) {
        onTrailerLoaded(videos);
    }

    @Override
    public void onCastsLoaded(TMDBCastsCallback credits) {
        cast.removeAllViews();
        for (TMDBCastsCallback.Cast member : credits.cast) {
            TextView row = new TextView(this);
            row.setText(member.name + " as " + member.character);
            row.setPadding(0, 8, 0, 8);
            row.setOnClickListener(v -> movies.loadTmdbPersonInfo(String.valueOf(member.id)));
            cast.addView(row);
        }
    }

    @Override
    public void onCreditsLoaded(TMDBCastsCallback credits) {
        List<String> jobs = new ArrayList<>();
        for (TMDBCastsCallback.Crew member : credits.crew) jobs.add(member.job + ": " + member.name);
        crew.setText(TextUtils.join("\n", jobs));
    }

    // A show's credits hold its cast and its crew.
    @Override
    public void showCasts(TMDBCastsCallback credits) {
        onCastsLoaded(credits);
        onCreditsLoaded(credits);
    }

    @Override
    public void onPersonInfoLoaded(TMDBPersonInfoCallback info) {
        person.setText(info.name + ", born " + info.birthday + " in " + info.place_of_birth + "\n" + info.biography);
    }

    public static class Movie extends MediaInfoActivity {
        @Override
        void search(String text) {
            movies.searchTmdbMovies(text);
        }

        @Override
        void load(int id) {
            movies.loadTmdbGenres(id);
            movies.loadTmdbTrailer(id);
            movies.loadTmdbCasts(id);
            movies.loadTmdbCredits(id);
        }
    }

    public static class Series extends MediaInfoActivity {
        final TmdbApi shows = new TmdbApi(this, this);

        @Override
        void search(String text) {
            shows.searchTvShows(text);
        }

        @Override
        void load(int id) {
            shows.loadTvShowInfo(id);
            shows.loadTrailer(id);
            shows.loadCasts(id);
        }
    }
}
