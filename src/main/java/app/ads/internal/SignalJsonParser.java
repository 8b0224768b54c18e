package app.ads.internal;

import org.json.JSONArray;

import java.util.List;

/** Turns a list of a request's values into its JSON signal. */
public final class SignalJsonParser {
    public JSONArray toJson(List<String> values) {
        return new JSONArray(values);
    }
}
