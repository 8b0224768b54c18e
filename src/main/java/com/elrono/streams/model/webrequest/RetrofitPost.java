package com.elrono.streams.model.webrequest;

import com.elrono.streams.model.callback.GetSeriesStreamCallback;
import com.elrono.streams.model.callback.GetSeriesStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamsCallback;
import com.elrono.streams.model.callback.LiveStreamsEpgCallback;
import com.elrono.streams.model.callback.VodCategoriesCallback;
import com.elrono.streams.model.callback.VodInfoCallback;
import com.elrono.streams.model.callback.VodStreamsCallback;
import com.elrono.streams.model.pojo.AnnouncementsResponsePojo;
import com.google.gson.JsonElement;

import java.util.List;

import p.b_2;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

// The IPTV panel's API. The catalogue calls go through the client of the saved account, which adds its user and password.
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
}
