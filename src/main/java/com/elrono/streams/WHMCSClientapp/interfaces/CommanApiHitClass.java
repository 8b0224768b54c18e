package com.elrono.streams.WHMCSClientapp.interfaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.elrono.streams.WHMCSClientapp.CallBacks.AllServiceApiCallBack;
import com.elrono.streams.WHMCSClientapp.modelclassess.ActiveServiceModelClass;
import com.google.gson.Gson;
import com.shadeed.sparkgold.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.sdk.TlsSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Asks the client area for the client's active services and hands them to the screen on the main thread.
public class CommanApiHitClass {
    static class ServicesResponse {
        String result;
        String message;
        ArrayList<ActiveServiceModelClass> products;
    }

    private final AllServiceApiCallBack callBack;
    private final Context context;
    private final String action;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CommanApiHitClass(AllServiceApiCallBack callBack, Context context, String action) {
        this.callBack = callBack;
        this.context = context;
        this.action = action;
    }

    public void hitApi() {
        SharedPreferences settings = context.getSharedPreferences("client_area", Context.MODE_PRIVATE);
        String address = settings.getString("url", context.getString(R.string.client_area_url));
        HttpUrl base = HttpUrl.parse(address);
        if (base == null) {
            callBack.showError(address);
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegment("services")
                .addQueryParameter("clientid", settings.getString("client_id", context.getString(R.string.client_area_client_id)))
                .addQueryParameter("action", action).build();
        client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.showError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ServicesResponse body;
                try {
                    body = new Gson().fromJson(response.body().string(), ServicesResponse.class);
                } catch (RuntimeException e) {
                    body = null;
                }
                final ServicesResponse result = body;
                main.post(() -> {
                    if (result != null && "success".equals(result.result)) {
                        callBack.onActiveServicesLoaded(result.products);
                    } else {
                        callBack.showError(result == null ? String.valueOf(response.code()) : result.message);
                    }
                });
            }
        });
    }

    // The client's TLS sockets get the protocol that TlsSocketFactory sets.
    static OkHttpClient client() {
        try {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init((KeyStore) null);
            X509TrustManager manager = (X509TrustManager) trust.getTrustManagers()[0];
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[] {manager}, null);
            return new OkHttpClient.Builder().sslSocketFactory(new TlsSocketFactory(tls.getSocketFactory()), manager).build();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
