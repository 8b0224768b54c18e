package app.ads.internal;

import android.content.Context;
import android.os.IBinder;

import org.json.JSONObject;

/**
 * The bundled native ad loader: it fetches the native ad of its ad unit from the ad server (format {@code native}, its
 * assets in the response's {@code native} object), parses its assets ({@link AdResponseBuilder}) and gives the app the
 * native ad over them ({@link NativeAdWrapper}).
 */
public final class NativeAdLoader implements AdLoaderInterface {
    private final Context context;
    private final String adUnitId;

    NativeAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    private static JSONObject assets(JSONObject response) throws FetchException {
        JSONObject assets = response.optJSONObject("native");
        if (assets == null) {
            throw new FetchException(3, "no fill");
        }
        return assets;
    }
}
