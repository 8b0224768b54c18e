package com.google.android.gms.cast;

import org.json.JSONObject;

/** An error that the receiver reported for a request: the request, a detailed code, a reason and custom data. */
public final class MediaError {
    public final long requestId;
    public final Integer detailedErrorCode;
    public final String reason;
    public final JSONObject customData;

    public MediaError(long requestId, Integer detailedErrorCode, String reason, JSONObject customData) {
        this.requestId = requestId;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
        this.customData = customData;
    }

    /** Reads the error from the receiver's message. */
    public static MediaError Z(JSONObject json) {
        return new MediaError(json.optLong("requestId", -1), json.has("detailedErrorCode")
                ? json.optInt("detailedErrorCode") : null, json.optString("reason", null),
                json.optJSONObject("customData"));
    }
}
