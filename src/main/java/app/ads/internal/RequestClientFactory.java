package app.ads.internal;

import android.content.Context;

/** Makes the clients of the ad server's requests for the SDK's version. */
public final class RequestClientFactory {
    private final Context context;
    private final AdConfig5 config;

    public RequestClientFactory(Context context, AdConfig5 config) {
        this.context = context;
        this.config = config;
    }

    public <I, O> RequestClient<I, O> createClient(String name, JsonCodec<I> request, JsonCodec<O> response) {
        return new RequestClient<>(context, name, request, response);
    }
}
