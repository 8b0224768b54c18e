/*
 * Fetches stream information and stream details through the stream Retrofit instance and passes
 * the JSON result to a StreamView. Both methods share one shape. A null body is turned into an
 * IOException carrying the something_wrong text and routed into the failure callback. As a result,
 * every failure reaches the view as hideLoading, showError and showStreamError with the same
 * message. Neither method calls showLoading, and when no stream Retrofit instance exists neither
 * one touches the view.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import java.io.IOException;

import app.media.core.helper.network.RetrofitProvider;
import app.media.core.ui.views.StreamView;

import obfuse.NPStringFog;

import p.r;
import p.s;

public class StreamInfoApi {

    public StreamView view;
    public Context context;

    /**
     * Takes the context first and the view second, the reverse of the EpgApi, TmdbApi and
     * VodInfoApi constructors.
     */
    public StreamInfoApi(Context context, StreamView view) {
        this.context = context;
        this.view = view;
    }

    public void loadStreamInfo(String username, String password, String streamUrl) {
        s retrofit = RetrofitProvider.getStreamRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getStreamInfo(NPStringFog.decode(""), username, password, "", streamUrl).r(new p.d_2<com.google.gson.JsonElement>() {
                @Override
                public void a(p.b_2<com.google.gson.JsonElement> call, Throwable t) {
                    view.hideLoading();
                    view.showError(t.getMessage());
                    view.showStreamError(t.getMessage());
                }

                @Override
                public void b(p.b_2<com.google.gson.JsonElement> call, r<com.google.gson.JsonElement> response) {
                    // Success is judged only by a() being non-null; d() is not checked, so any
                    // body that arrives is handed to showStreamInfo.
                    if (response.a() != null)
                        view.showStreamInfo(response.a());
                    else
                        a(call, new IOException(context.getResources().getString(R.string.something_wrong)));
                }
            });
        }
    }

    public void loadStreamDetails(String username, String password) {
        s retrofit = RetrofitProvider.getStreamRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getStreamDetails(NPStringFog.decode(""), username, password).r(new p.d_2<com.google.gson.JsonElement>() {
                @Override
                public void a(p.b_2<com.google.gson.JsonElement> call, Throwable t) {
                    view.hideLoading();
                    view.showError(t.getMessage());
                    view.showStreamError(t.getMessage());
                }

                @Override
                public void b(p.b_2<com.google.gson.JsonElement> call, r<com.google.gson.JsonElement> response) {
                    // Same rule as in loadStreamInfo: a non-null body goes to showStreamDetails,
                    // and a null one becomes an IOException passed to a() above.
                    if (response.a() != null)
                        view.showStreamDetails(response.a());
                    else
                        a(call, new IOException(context.getResources().getString(R.string.something_wrong)));
                }
            });
        }
    }
}
