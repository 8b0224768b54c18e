package app.ads.internal;

import org.json.JSONObject;

/** The codec of JSON objects: their text. */
public final class JsonCodecImpl implements JsonCodec<JSONObject> {
    @Override
    public String encode(JSONObject value) {
        return value.toString();
    }

    @Override
    public JSONObject decode(String text) throws Exception {
        return new JSONObject(text);
    }
}
