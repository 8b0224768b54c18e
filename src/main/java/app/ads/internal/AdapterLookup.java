package app.ads.internal;

import org.json.JSONObject;

/** Finds the adapter of a class name (and its parameters) for an ad. */
public interface AdapterLookup<A, L extends LoadListener> {
    AdapterLookupResult<A, L> find(String className, JSONObject parameters) throws AdapterException;
}
