/*
 * Turns a JSON object's array of entries into an asynchronous list of ResponseItem values. Each
 * array slot yields one pending result: an item built at once, an item resolved through
 * AdResponseParser and mapped on the executor, or a null item. allOf waits for all of these
 * results, and ItemCollector.collect assembles the final list on the same executor.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseListParser {
    public final Executor executor;
    public final AdResponseParser dataSource;

    public ResponseListParser(Executor executor, AdResponseParser adResponseParser) {
        this.executor = executor;
        this.dataSource = adResponseParser;
    }

    public final ConvertedResponse<List<ResponseItem>> parseItems(JSONObject jsonObject, String str) {
        JSONArray optJSONArray = jsonObject.optJSONArray(NPStringFog.decode(""));
        if (optJSONArray == null) {
            // A missing or non-array field returns ResponseFactory.immediate wrapping an empty
            // list, and the executor is not used.
            return ResponseFactory.immediate(Collections.emptyList());
        }
        ArrayList arrayList = new ArrayList();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            ResponseItem item = null;
            ConvertedResponse response;
            // Slots that are not objects still add a null result, so the list of pending results
            // stays as long as the array.
            if (optJSONObject != null) {
                String name = optJSONObject.optString(NPStringFog.decode(""));
                if (name != null) {
                    String type = optJSONObject.optString(NPStringFog.decode(""));
                    if (NPStringFog.decode("").equals(type)) {
                        item = new ResponseItem(name, optJSONObject.optString(NPStringFog.decode("")));
                        response = ResponseFactory.immediate(item);
                    } else if (NPStringFog.decode("").equals(type)) {
                        // Value is resolved asynchronously and wrapped into an item.
                        response = ResponseFactory.transform(this.dataSource.resolve(optJSONObject, NPStringFog.decode("")),
                                value -> new ResponseItem(name, value), this.executor);
                    } else {
                        // Unrecognised types also add a null result.
                        response = ResponseFactory.immediate(item);
                    }
                } else {
                    response = ResponseFactory.immediate(item);
                }
            } else {
                response = ResponseFactory.immediate(item);
            }
            arrayList.add(response);
        }
        return ResponseFactory.transform(ResponseFactory.allOf(arrayList), ItemCollector.collect, this.executor);
    }
}
