/*
 * Fetches information for the item identified by vodId through the stream Retrofit instance and
 * reports it to a VodView. It follows the same request shape as EpgApi, with one difference on
 * failure: the throwable's message goes to both showError and showVodError.
 */
package app.api.requests;

import android.content.Context;

import com.elrono.streams.model.callback.VodInfoCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import app.media.core.helper.network.RetrofitProvider;
import app.media.core.ui.views.VodView;

import obfuse.NPStringFog;

import p.r;
import p.s;

public class VodInfoApi {

    public VodView view;
    public Context context;

    public VodInfoApi(VodView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadVodInfo(String username, String password, int vodId) {
        view.showLoading();
        s retrofit = RetrofitProvider.getStreamRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getVodInfo(NPStringFog.decode(""), username, password, "", vodId)
                    .r(new p.d_2<VodInfoCallback>() {
                        @Override
                        public void a(p.b_2<VodInfoCallback> call, Throwable t) {
                            view.hideLoading();
                            view.showError(t.getMessage());
                            view.showVodError(t.getMessage());
                        }

                        @Override
                        public void b(p.b_2<VodInfoCallback> call, r<VodInfoCallback> response) {
                            view.hideLoading();
                            // showVodInfo runs only when d() holds. Otherwise a null a() yields
                            // the generic error, and a non-null body with d() false leaves the
                            // view with hideLoading only.
                            if (response.d()) {
                                view.showVodInfo(response.a());
                            } else if (response.a() == null) {
                                view.showError(NPStringFog.decode(""));
                            }
                        }
                    });
        } else {
            // The loading state shown at the start is closed here too, before url_not_working is
            // reported.
            view.hideLoading();
            view.showError(context.getResources().getString(R.string.url_not_working));
        }
    }
}
