/*
 * Requests the VPN server list for a device through the VPN Retrofit instance and passes it to a
 * VpnView. Unlike the other request classes, no username or password is sent, only
 * AppConstants.apiKey and the device id. Both callback error paths show the fixed something_wrong
 * text instead of the throwable's message.
 */
package app.api.requests;

import android.content.Context;
import android.util.Log;

import com.elrono.streams.model.callback.VPNServersCallback;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import app.media.core.config.AppConstants;
import app.media.core.helper.network.RetrofitProvider;
import app.media.core.ui.views.VpnView;

import obfuse.NPStringFog;

import p.r;
import p.s;

public class VpnServersApi {

    public VpnView view;
    public Context context;

    public VpnServersApi(Context context, VpnView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * device_id is sent as the last request argument, after AppConstants.apiKey.
     */
    public void loadVpnServers(String device_id) {
        view.showLoading();
        s retrofit = RetrofitProvider.getVpnRetrofit(context);
        if (retrofit != null) {
            retrofit.b(RetrofitPost.class).getVpnServers(NPStringFog.decode(""), "", AppConstants.apiKey, NPStringFog.decode(""), device_id).r(new p.d_2<VPNServersCallback>() {
                @Override
                public void a(p.b_2<VPNServersCallback> call, Throwable t) {
                    // The failure is logged without the throwable, so its details appear in
                    // neither the log nor the view.
                    Log.e(NPStringFog.decode(""), "");
                    view.showError(context.getResources().getString(R.string.something_wrong));
                }

                @Override
                public void b(p.b_2<VPNServersCallback> call, r<VPNServersCallback> response) {
                    // an empty or unsuccessful response is reported as a generic error
                    if (response.a() != null && response.d()) {
                        view.showVpnServers(response.a());
                    } else {
                        view.showError(context.getResources().getString(R.string.something_wrong));
                    }
                }
            });
        } else {
            // A missing VPN Retrofit instance is reported with url_not_working, unlike the
            // something_wrong text of the callback paths.
            view.showError(context.getResources().getString(R.string.url_not_working));
        }
    }
}
