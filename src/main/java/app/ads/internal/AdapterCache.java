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

    /** A bidding adapter's entry, with the version it gives; none for an adapter that the SDK did not make. */
    public AdapterEntry getEntry(String className) {
        AdapterResult result = results.get(className);
        if (result == null) {
            return null;
        }
        try {
            return new AdapterEntry(result.getAdapterVersion());
        } catch (android.os.RemoteException e) {
            return new AdapterEntry(null);
        }
    }
}
