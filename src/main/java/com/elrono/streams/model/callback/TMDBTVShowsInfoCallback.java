package com.elrono.streams.model.callback;

import java.util.List;

// A TV show's details: its genres, overview and number of seasons.
public class TMDBTVShowsInfoCallback {
    public String overview;
    public int number_of_seasons;
    public List<TMDBGenreCallback.Genre> genres;
}
