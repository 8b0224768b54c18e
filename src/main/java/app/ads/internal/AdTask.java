package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches the ad of a request, with the request's signals, from the ad server (off the main thread) and turns it into
 * the loaded ad (on it).
 */
public final class AdTask<T> {
    private final Context context;
    private final AdRequestConfig target;
    private final ResultFunction<AdResponse, T> finish;

    public AdTask(Context context, AdRequestConfig target, ResultFunction<AdResponse, T> finish) {
        this.context = context;
        this.target = target;
        this.finish = finish;
    }

    public AdRequestConfig getTarget() {
        return target;
    }

    public ConvertedResponse<T> convert(AdRequestConfig request) {
        ConvertedResponse<AdResponse> fetched = ResponseFactory.transform(RequestSignals.collect(context, request),
                signals -> AdResponse.fetch(context, request, (JSONObject) signals), ExecutorHolder.executor);
        return ResponseFactory.transform(fetched, finish, ExecutorHolder.DEFAULT);
    }
}
