package app.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the ad server: the SDK's JavaScript engine would send it (its function names are hidden); here it is a
 * POST of the request's JSON to {@code <AD_SERVER_URL>settings}, off the main thread, answered by the response's JSON.
 */
public final class RequestClient<I, O> {
    private final Context context;
    private final String name;
    private final JsonCodec<I> request;
    private final JsonCodec<O> response;

    RequestClient(Context context, String name, JsonCodec<I> request, JsonCodec<O> response) {
        this.context = context;
        this.name = name;
        this.request = request;
        this.response = response;
    }

    public ConvertedResponse<O> send(I value) {
        return ExecutorHolder.executor.submit(() -> {
            String url = Uri.parse(Config.getInstance().get(ConfigFlags.AD_SERVER_URL)).buildUpon()
                    .appendPath("settings").build().toString();
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            HttpResponse answer = (HttpResponse) new HttpFetcher(context, name, new HeaderSet(), 0, null)
                    .execute(new HttpRequest(url, 60000, headers, request.encode(value)));
            return response.decode(answer.body);
        });
    }
}
