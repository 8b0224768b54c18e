/*
 * Matches requests posted to a JavaScript engine with the responses that come back. sendRequest
 * registers a callback under a random UUID, wraps the payload with that id and posts it. Later,
 * handle receives the response as a key-value map, removes the callback for the id and completes
 * it with parsed JSON, null or a failure message. One lock guards the callback map, so
 * registration and completion can run on different threads.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;

public final class RequestCorrelator implements Callback<Object> {
    /**
     * Each id is used once. handle removes the entry, so a second response for the same id only
     * logs a warning.
     */
    public final Map<String, JsRequestCallback> callbacks = new HashMap<>();
    public final Object lock = new Object();

    @Override
    public final void handle(Object obj, Map<String, String> map) {
        String str = map.get(NPStringFog.decode(""));
        String str2 = map.get(NPStringFog.decode(""));
        String str3 = map.get(NPStringFog.decode(""));
        String str4 = map.get(NPStringFog.decode(""));
        String str5 = map.get(NPStringFog.decode(""));
        // When str4 is empty, str3 and str4 are replaced with two fixed strings. Otherwise str4
        // gets a fixed prefix and str3 is kept, so a null str3 later renders as the text null.
        if (true == TextUtils.isEmpty(str4)) {
            str3 = NPStringFog.decode("");
        }
        if (TextUtils.isEmpty(str4)) {
            str4 = NPStringFog.decode("");
        } else {
            String str6 = NPStringFog.decode("");
            String valueOf = String.valueOf(str4);
            // Both branches produce the same text; the length test only skips concat when the
            // value is empty.
            str4 = valueOf.length() != 0 ? str6.concat(valueOf) : new String(str6);
        }
        synchronized (lock) {
            JsRequestCallback remove = this.callbacks.remove(str);
            // Unknown or already-consumed ids, including a null id, are logged and dropped without
            // completing anything.
            if (remove == null) {
                String str7 = NPStringFog.decode("");
                String valueOf2 = String.valueOf(str);
                LogUtil.logWarn(valueOf2.length() != 0 ? str7.concat(valueOf2) : new String(str7));
                return;
            }
            // A non-empty str2 marks failure and takes priority over any str5 body. The message is
            // str3 followed by str4.
            if (!TextUtils.isEmpty(str2)) {
                String valueOf3 = String.valueOf(str3);
                String valueOf4 = String.valueOf(str4);
                remove.onFailure(valueOf4.length() != 0 ? valueOf3.concat(valueOf4) : new String(valueOf3));
            } else if (str5 != null) {
                try {
                    JSONObject jSONObject = new JSONObject(str5);
                    // Pretty-printing with an indent of 2 happens only when level 2 is loggable,
                    // so the formatting cost is skipped otherwise.
                    if (LogUtil.isLoggable(2)) {
                        String str8 = NPStringFog.decode("");
                        String valueOf5 = String.valueOf(jSONObject.toString(2));
                        LogUtil.log(valueOf5.length() != 0 ? str8.concat(valueOf5) : new String(str8));
                    }
                    remove.onSuccess(jSONObject);
                } catch (JSONException e) {
                    // Malformed JSON becomes a failure carrying the parser's message.
                    remove.onFailure(e.getMessage());
                }
            } else {
                // A response with no error and no body completes successfully with null.
                remove.onSuccess(null);
            }
        }
    }

    public final void registerCallback(String str, JsRequestCallback requestCallback) {
        synchronized (this.lock) {
            this.callbacks.put(str, requestCallback);
        }
    }

    public final <EngineT extends JsEngine> ConvertedResponse<JSONObject> sendRequest(EngineT engine, String str, JSONObject jSONObject) {
        // The future is returned at once. It is completed later through the callback registered
        // below, or immediately here if building or posting the message throws.
        SafeFuture<JSONObject> safeFuture = new SafeFuture<>();
        AppUtils.initialize();
        String uuid = UUID.randomUUID().toString();
        // The callback is registered before posting, so a response that arrives quickly still
        // finds it.
        registerCallback(uuid, new JsResponseCallback(this, safeFuture));
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(NPStringFog.decode(""), uuid);
            jSONObject2.put(NPStringFog.decode(""), jSONObject);
            engine.postMessage(str, jSONObject2);
        } catch (Exception e) {
            // The registered callback stays in the map after this failure; only a response with
            // that id removes it.
            safeFuture.setException(e);
        }
        return safeFuture;
    }
}
