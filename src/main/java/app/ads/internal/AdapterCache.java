package app.ads.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The adapters that the SDK made, by class name, so that each is made once. */
public final class AdapterCache {
    private final Map<String, AdapterResponse> responses = new ConcurrentHashMap<>();
    private final Map<String, AdapterResult> results = new ConcurrentHashMap<>();

    public void putResponse(String className, AdapterResponse response) {
        responses.put(className, response);
    }

    public void putResult(String className, AdapterResult result) {
        results.put(className, result);
    }

    public AdapterResponse getResponse(String className) {
        return responses.get(className);
    }
}
