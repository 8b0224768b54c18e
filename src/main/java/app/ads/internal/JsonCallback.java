/*
 * Collects the outcome of a remote adapter call into one JSONObject and completes a SafeFuture
 * with it at most once. The constructor seeds the object with the adapter version, the SDK version
 * and the request id. The first of onSuccess, handleSecond or handleThird to run adds its own
 * entry and sets the result. All three are synchronized and check the completed flag, so any later
 * call returns at once.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallback extends AbstractRemoteHandler
{

    public final JSONObject json;
    public final SafeFuture<JSONObject> callback;
    public boolean completed;
    public final String requestId;
    public final AdapterResult requestInfo;

    public JsonCallback(
        String param,
        AdapterResult requestInfo,
        SafeFuture<JSONObject> callback)
    {
        this.json = new JSONObject();
        this.completed = false;
        this.callback = callback;
        requestId = param;
        this.requestInfo = requestInfo;
        // If reading either version throws, the remaining puts are skipped but construction still
        // succeeds, so the JSON may lack the request id.
        try
        {
            json.put(NPStringFog.decode(""), requestInfo.getAdapterVersion().toString());
            json.put(NPStringFog.decode(""), requestInfo.getSdkVersion().toString());
            json.put(NPStringFog.decode(""), param);
        }
        catch (JSONException | RemoteException | NullPointerException ignored)
        {
        }
    }

    @Override
    public final synchronized void onSuccess(String value)
    {
        if (completed)
        {
            return;
        }
        // A null success value goes through handleSecond with a decoded message, so it completes
        // the future the way that path does.
        if (value == null)
            {
                handleSecond(NPStringFog.decode(""));
                return;
            }
        try
        {
            json.put(NPStringFog.decode(""), value);
        }
        catch (JSONException ignored)
        {
        }
        // The result is set before completed is raised, and both happen under the object's lock,
        // so no other callback can run in between.
        callback.setResult(json);
        completed = true;
    }

    @Override
    public final synchronized void handleSecond(String paramString)
    {
        if (completed)
        {
            return;
        }
        try
        {
            json.put(NPStringFog.decode(""), paramString);
        }
        catch (JSONException ignored)
        {
        }
        callback.setResult(json);
        completed = true;
    }

    @Override
    public final synchronized void handleThird(AdError error)
    {
        if (completed)
        {
            return;
        }
        try
        {
            // If error.message is null, JSONObject.put removes the key instead of storing a value.
            json.put(NPStringFog.decode(""), error.message);
        }
        catch (JSONException ignored)
        {
        }
        callback.setResult(json);
        completed = true;
    }
}
