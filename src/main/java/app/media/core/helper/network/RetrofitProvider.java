package app.media.core.helper.network;

import android.content.Context;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import p.s;
import retrofit2.Retrofit;

// Clients of the panel of the saved account, the VPN server list and the movie-info service (settings vpn_url and
// tmdb_url, by default the string resources of the same names); null while an address is not one.
public class RetrofitProvider {
    public static s getStreamRetrofit(Context context) {
        return wrap(app.api.client.helper.network.RetrofitProvider.build(SharepreferenceDBHandler.getUrl(context)));
    }

    public static s getVpnRetrofit(Context context) {
        return wrap(app.api.client.helper.network.RetrofitProvider.build(SharepreferenceDBHandler.settings(context).getString("vpn_url", context.getString(R.string.vpn_url))));
    }

    public static s getRetrofit(Context context) {
        return wrap(app.api.client.helper.network.RetrofitProvider.getTmdbClient(context));
    }

    static s wrap(Retrofit retrofit) {
        return retrofit == null ? null : new s(retrofit);
    }
}
