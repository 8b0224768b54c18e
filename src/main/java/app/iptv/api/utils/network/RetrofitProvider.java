package app.iptv.api.utils.network;

import android.content.Context;

import com.elrono.streams.model.database.SharepreferenceDBHandler;

import p.s;
import retrofit2.Retrofit;

// Client of the portal that the Stalker calls use; null while its address is not set.
public class RetrofitProvider {
    public static s getRetrofit(Context context) {
        Retrofit retrofit = app.api.client.helper.network.RetrofitProvider.build(SharepreferenceDBHandler.settings(context).getString("portal_url", ""));
        return retrofit == null ? null : new s(retrofit);
    }
}
