package app.remote.client;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

/** The receiver's answer to a request that failed: its error and custom data. */
public final class ErrorResult {
    public JSONObject customData;
    public MediaError error;
}
