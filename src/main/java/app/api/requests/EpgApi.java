/*
 * Requests programme-guide data for one live stream through the stream Retrofit instance and
 * reports the outcome to an EpgView. The view gets showLoading before the request, then
 * hideLoading on every path that answers, followed by showEpg or showError. Only username,
 * password and streamId go into the request; the channel and programme strings are never sent and
 * are only forwarded to showEpg together with the returned body.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.callback.LiveStreamsEpgCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import app.media.core.helper.network.RetrofitProvider;
import app.media.core.ui.views.EpgView;

import obfuse.NPStringFog;

import p.r;
import p.s;

public class EpgApi {

    public EpgView view;
    public Context context;

    public EpgApi(EpgView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadEpg(String username, String password, int streamId, String channelName, String nowPlaying, String nextPlaying, String currentEp, String nextEp, String timeAfterTwoEp, String timeAfterThreeEp) {
        view.showLoading();
        s retrofit = RetrofitProvider.getStreamRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getLiveStreamsEpg(NPStringFog.decode(""), username, password, "", streamId).r(new p.d_2<LiveStreamsEpgCallback>() {
                @Override
                public void a(p.b_2<LiveStreamsEpgCallback> call, Throwable t) {
                    view.hideLoading();
                    view.showError(t.getMessage());
                }

                @Override
                public void b(p.b_2<LiveStreamsEpgCallback> call, r<LiveStreamsEpgCallback> response) {
                    view.hideLoading();
                    // showEpg runs only when d() holds. When it does not and a() is null, a
                    // generic error follows. When it does not but a() returns a body, neither
                    // branch runs, so the view only gets hideLoading.
                    if (response.d()) {
                        view.showEpg(response.a(), channelName, nowPlaying, nextPlaying, currentEp, nextEp, timeAfterTwoEp, timeAfterThreeEp);
                    } else if (response.a() == null) {
                        view.showError(NPStringFog.decode(""));
                    }
                }
            });
        } else {
            // With no stream Retrofit instance, the loading state started above is closed before
            // the url_not_working message is shown.
            view.hideLoading();
            view.showError(context.getResources().getString(R.string.url_not_working));
        }
    }
}
