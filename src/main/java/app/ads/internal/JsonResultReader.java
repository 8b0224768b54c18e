/*
 * Reads a result code from a JSON object. Raw 0 maps to type 2, raw 1 to type 1, and anything
 * else, including a missing key read as -1, maps to 3. getErrorMessage returns null only for type
 * 2 and a fixed message otherwise.
 */
package app.ads.internal;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class JsonResultReader {

    public final JSONObject json;

    public JsonResultReader(JSONObject json) {
        this.json = json;
    }

    public final String getErrorMessage() {
        if (getResultType() - 1 != 1) {
            return NPStringFog.decode("");
        }
        return null;
    }

    public final int getResultType() {
        int optInt = this.json.optInt(NPStringFog.decode(""), -1);
        if (optInt != 0) {
            return optInt != 1 ? 3 : 1;
        }
        return 2;
    }
}
