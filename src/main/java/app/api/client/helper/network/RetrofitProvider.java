package app.api.client.helper.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import p.b_2;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Clients of the servers that the presenters call; null while the server's address is not set.
public class RetrofitProvider {
    // The panel of the saved account: each request carries the account's user and password.
    public static Retrofit getApiClient(Context context) {
        String username = SharepreferenceDBHandler.getUsername(context);
        String password = SharepreferenceDBHandler.getPassword(context);
        return build(SharepreferenceDBHandler.getUrl(context), chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().addQueryParameter("username", username)
                        .addQueryParameter("password", password).build()).build()));
    }

    public static Retrofit getStalkerClient(Context context) {
        return build(SharepreferenceDBHandler.settings(context).getString("portal_url", ""));
    }

    public static Retrofit getTmdbClient(Context context) {
        return build(SharepreferenceDBHandler.settings(context).getString("tmdb_url", context.getString(R.string.tmdb_url)));
    }

    // Answers are handed to the callbacks on the main thread.
    public static Retrofit build(String address, Interceptor... interceptors) {
        HttpUrl url = HttpUrl.parse(address.endsWith("/") ? address : address + "/");
        if (url == null) return null;
        OkHttpClient.Builder client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) client.addInterceptor(interceptor);
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(url).client(client.build()).callbackExecutor(main::post)
                .addCallAdapterFactory(new b_2.Adapter()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
