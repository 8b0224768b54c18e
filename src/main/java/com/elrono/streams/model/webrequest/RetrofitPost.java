package com.elrono.streams.model.webrequest;

import com.elrono.streams.model.callback.GetSeriesStreamCallback;
import com.elrono.streams.model.callback.GetSeriesStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamsCallback;
import com.elrono.streams.model.callback.LiveStreamsEpgCallback;
import com.elrono.streams.model.callback.SearchTMDBMoviesCallback;
import com.elrono.streams.model.callback.SearchTMDBTVShowsCallback;
import com.elrono.streams.model.callback.StalkerCreatePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerDeletePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerGetAdCallback;
import com.elrono.streams.model.callback.StalkerGetAllChannelsCallback;
import com.elrono.streams.model.callback.StalkerGetGenresCallback;
import com.elrono.streams.model.callback.StalkerGetSeriesCategoriesCallback;
import com.elrono.streams.model.callback.StalkerGetVODByCatCallback;
import com.elrono.streams.model.callback.StalkerGetVodCategoriesCallback;
import com.elrono.streams.model.callback.StalkerLiveFavIdsCallback;
import com.elrono.streams.model.callback.StalkerProfilesCallback;
import com.elrono.streams.model.callback.StalkerSetLiveFavCallback;
import com.elrono.streams.model.callback.StalkerShortEPGCallback;
import com.elrono.streams.model.callback.StalkerTokenCallback;
import com.elrono.streams.model.callback.TMDBCastsCallback;
import com.elrono.streams.model.callback.TMDBGenreCallback;
import com.elrono.streams.model.callback.TMDBPersonInfoCallback;
import com.elrono.streams.model.callback.TMDBTVShowsInfoCallback;
import com.elrono.streams.model.callback.TMDBTrailerCallback;
import com.elrono.streams.model.callback.VPNServersCallback;
import com.elrono.streams.model.callback.VodCategoriesCallback;
import com.elrono.streams.model.callback.VodInfoCallback;
import com.elrono.streams.model.callback.VodStreamsCallback;
import com.elrono.streams.model.pojo.AnnouncementsResponsePojo;
import com.google.gson.JsonElement;

import java.util.List;

import okhttp3.ResponseBody;
import p.b_2;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

// The IPTV panel's API (the catalogue calls go through the client of the saved account, which adds its user and
// password), the portal's API (each call names the device by its MAC, and after the handshake carries its token), the
// movie-info service's and the VPN server list's.
public interface RetrofitPost {
    @GET("panel/live_categories")
    b_2<List<LiveStreamCategoriesCallback>> getLiveCategories(@Header("Accept") String accept, @Query("action") String action,
                                                              @Query("category_id") String categoryId, @Query("extra") String extra);

    @GET("panel/live_streams")
    b_2<List<LiveStreamsCallback>> getLiveStreams(@Header("Accept") String accept, @Query("action") String action,
                                                  @Query("category_id") String categoryId, @Query("extra") String extra);

    @GET("panel/vod_categories")
    b_2<List<VodCategoriesCallback>> getVodCategories(@Header("Accept") String accept, @Query("action") String action,
                                                      @Query("category_id") String categoryId, @Query("extra") String extra);

    @GET("panel/vod_streams")
    b_2<List<VodStreamsCallback>> getVodStreams(@Header("Accept") String accept, @Query("action") String action,
                                                @Query("category_id") String categoryId, @Query("extra") String extra);

    @GET("panel/series_categories")
    b_2<List<GetSeriesStreamCategoriesCallback>> getSeriesCategories(@Header("Accept") String accept, @Query("action") String action,
                                                                     @Query("category_id") String categoryId, @Query("extra") String extra);

    @GET("panel/series")
    b_2<List<GetSeriesStreamCallback>> getSeriesStreams(@Header("Accept") String accept, @Query("action") String action,
                                                        @Query("category_id") String categoryId, @Query("extra") String extra);

    @GET("panel/short_epg")
    b_2<LiveStreamsEpgCallback> getLiveStreamsEpg(@Header("Accept") String accept, @Query("username") String username,
                                                  @Query("password") String password, @Query("extra") String extra,
                                                  @Query("stream_id") int streamId);

    @GET("panel/vod_info")
    b_2<VodInfoCallback> getVodInfo(@Header("Accept") String accept, @Query("username") String username,
                                    @Query("password") String password, @Query("extra") String extra, @Query("vod_id") int vodId);

    @GET("panel/stream_info")
    b_2<JsonElement> getStreamInfo(@Header("Accept") String accept, @Query("username") String username,
                                   @Query("password") String password, @Query("extra") String extra, @Query("stream") String stream);

    @GET("panel/account")
    b_2<JsonElement> getStreamDetails(@Header("Accept") String accept, @Query("username") String username,
                                      @Query("password") String password);

    @GET("panel/announcements")
    b_2<List<AnnouncementsResponsePojo>> getAnnouncements();

    // The programme guide in XMLTV.
    @GET("panel/xmltv")
    b_2<ResponseBody> getXmltv();

    @GET("portal/handshake")
    b_2<StalkerTokenCallback> stalkerGetToken(@Header("mac") String mac, @Query("action") String action, @Query("extra") String extra);

    @GET("portal/profile")
    b_2<StalkerProfilesCallback> stalkerGetProfiles(@Header("mac") String mac, @Header("token") String token,
                                                    @Query("action") String action, @Query("extra") String extra);

    @GET("portal/channels")
    b_2<StalkerGetAllChannelsCallback> stalkerGetAllChannels(@Header("mac") String mac, @Header("token") String token,
                                                             @Query("action") String action, @Query("extra") String extra);

    @GET("portal/genres")
    b_2<StalkerGetGenresCallback> stalkerGetGenres(@Header("mac") String mac, @Header("token") String token,
                                                   @Query("action") String action, @Query("extra") String extra);

    @GET("portal/fav_ids")
    b_2<StalkerLiveFavIdsCallback> stalkerGetLiveFavIds(@Header("mac") String mac, @Header("token") String token,
                                                        @Query("action") String action, @Query("extra") String extra);

    // The whole list of favourite channel ids, comma-separated.
    @GET("portal/set_fav")
    b_2<StalkerSetLiveFavCallback> stalkerSetLiveFav(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                     @Query("extra") String extra, @Query("fav_ch") String favourites);

    @GET("portal/set_vod_fav")
    b_2<StalkerSetLiveFavCallback> stalkerSetVodFav(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                    @Query("extra") String extra, @Query("video_id") String videoId);

    @GET("portal/del_vod_fav")
    b_2<Void> stalkerRemoveVodFav(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                  @Query("extra") String extra, @Query("video_id") String videoId);

    @GET("portal/vod_categories")
    b_2<StalkerGetVodCategoriesCallback> stalkerGetVodCategories(@Header("mac") String mac, @Header("token") String token,
                                                                 @Query("action") String action, @Query("extra") String extra);

    @GET("portal/series_categories")
    b_2<StalkerGetSeriesCategoriesCallback> stalkerGetSeriesCategories(@Header("mac") String mac, @Header("token") String token,
                                                                       @Query("action") String action, @Query("extra") String extra);

    // The movies and series of the portal: those of a category (all when empty), of a genre, whose name holds the
    // search, in the order of a field (name, added, rating).
    @GET("portal/vod")
    b_2<StalkerGetVODByCatCallback> stalkerGetVodByCat(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                       @Query("category") String category, @Query("sortby") String sortBy,
                                                       @Query("extra") String extra, @Query("search") String search);

    @GET("portal/vod")
    b_2<StalkerGetVODByCatCallback> stalkerGetVodByCatPage(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                           @Query("sortby") String sortBy, @Query("category") String category, @Query("extra") String extra);

    @GET("portal/vod")
    b_2<StalkerGetVODByCatCallback> stalkerGetVodFiltered(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                          @Query("extra") String extra, @Query("category") String category, @Query("search") String search);

    @GET("portal/vod")
    b_2<StalkerGetVODByCatCallback> stalkerGetVodByCatDetailed(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                               @Query("extra") String extra, @Query("category") String category,
                                                               @Query("sortby") String sortBy, @Query("genre") String genre, @Query("search") String search);

    @GET("portal/ad")
    b_2<StalkerGetAdCallback> stalkerGetAd(@Header("mac") String mac, @Header("token") String token,
                                           @Query("action") String action, @Query("extra") String extra);

    // A play link for an item's cmd; type "itv" (a channel) or "vod".
    @GET("portal/create_link")
    b_2<StalkerCreatePlayerLinkCallback> createStalkerPlayerLink(@Header("mac") String mac, @Header("token") String token, @Query("type") String type,
                                                                 @Query("cmd") String cmd, @Query("action") String action, @Query("series") String series);

    @GET("portal/del_link")
    b_2<StalkerDeletePlayerLinkCallback> deleteStalkerPlayerLink(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                                 @Query("link") String link, @Query("extra") String extra);

    @GET("portal/short_epg")
    b_2<StalkerShortEPGCallback> getStalkerShortEpg(@Header("mac") String mac, @Header("token") String token, @Query("action") String action,
                                                    @Query("ch_id") String channelId, @Query("extra") String extra);

    @GET("tv/{id}")
    b_2<TMDBTVShowsInfoCallback> getTmdbTvShowInfo(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("search/tv")
    b_2<SearchTMDBTVShowsCallback> searchTmdbTvShows(@Query("api_key") String apiKey, @Query("query") String query);

    @GET("tv/{id}/videos")
    b_2<TMDBTrailerCallback> getTmdbTrailer(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("movie/{id}/videos")
    b_2<TMDBTrailerCallback> getTmdbTrailers(@Path("id") int id, @Query("api_key") String apiKey);

    // The cast and crew of a movie.
    @GET("movie/{id}/credits")
    b_2<TMDBCastsCallback> getTmdbCasts(@Path("id") int id, @Query("api_key") String apiKey);

    // The cast and crew of a TV show.
    @GET("tv/{id}/credits")
    b_2<TMDBCastsCallback> getTmdbTvCasts(@Path("id") int id, @Query("api_key") String apiKey);

    // A movie's details, its genres among them.
    @GET("movie/{id}")
    b_2<TMDBGenreCallback> getTmdbGenres(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("search/movie")
    b_2<SearchTMDBMoviesCallback> searchTmdbMovies(@Query("api_key") String apiKey, @Query("query") String query);

    @GET("person/{id}")
    b_2<TMDBPersonInfoCallback> getTmdbPersonInfo(@Path("id") String personId, @Query("api_key") String apiKey, @Query("extra") String extra);

    @GET("vpn/servers")
    b_2<VPNServersCallback> getVpnServers(@Header("Accept") String accept, @Query("extra") String extra, @Query("api_key") String apiKey,
                                          @Query("action") String action, @Query("device_id") String deviceId);
}
