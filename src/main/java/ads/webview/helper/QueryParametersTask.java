package ads.webview.helper;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The query parameters of a URI, by name. */
public final class QueryParametersTask implements Callable<Map<String, String>> {
    private final Uri uri;

    public QueryParametersTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Map<String, String> call() {
        Map<String, String> parameters = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }
}
