/*
 * Holds the fields of one ad request event and formats them as a log line: a configured prefix,
 * fixed text, the fields as JSON, then closing text. Each static setter stores a value and returns
 * it.
 */
package app.ads.internal;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestInfo {
    public Integer errorCode;
    public String message;
    public Integer status;
    public Long timestamp;
    public String adUnitId;
    public final String type;

    /**
     * putOpt skips null values, so only fields that were set appear in the JSON. type is written
     * with put, which drops the key when type is null.
     */
    public static String toLogString(AdRequestInfo adRequestInfo) {
        String logPrefix = Config.getInstance().get(ConfigFlags.REQUEST_LOG_PREFIX);
        JSONObject json = new JSONObject();
        try {
            json.putOpt(NPStringFog.decode(""), adRequestInfo.timestamp);
            json.put(NPStringFog.decode(""), adRequestInfo.type);
            json.putOpt(NPStringFog.decode(""), adRequestInfo.adUnitId);
            json.putOpt(NPStringFog.decode(""), adRequestInfo.errorCode);
            json.putOpt(NPStringFog.decode(""), adRequestInfo.message);
            json.putOpt(NPStringFog.decode(""), adRequestInfo.status);
        } catch (JSONException e) {
            LogUtil.logWarn(NPStringFog.decode(""));
        }

        String data = json.toString();
        // Presizes the builder for the prefix, 16 characters of fixed text, and the JSON.
        StringBuilder sb = new StringBuilder(String.valueOf(logPrefix).length() + 16 + String.valueOf(data).length());
        sb.append(logPrefix);
        sb.append(NPStringFog.decode(""));
        sb.append(data);
        sb.append(NPStringFog.decode(""));
        return sb.toString();
    }

    public static Long setTimestamp(AdRequestInfo adRequestInfo, Long timestamp) {
        adRequestInfo.timestamp = timestamp;
        return timestamp;
    }

    public static String setAdUnitId(AdRequestInfo adRequestInfo, String adUnitId) {
        adRequestInfo.adUnitId = adUnitId;
        return adUnitId;
    }

    public static Integer setErrorCode(AdRequestInfo adRequestInfo, Integer errorCode) {
        adRequestInfo.errorCode = errorCode;
        return errorCode;
    }

    public static String setMessage(AdRequestInfo adRequestInfo, String message) {
        adRequestInfo.message = message;
        return message;
    }

    public static Integer setStatus(AdRequestInfo adRequestInfo, Integer status) {
        adRequestInfo.status = status;
        return status;
    }

    public AdRequestInfo(String str, AdRequestInfoFactory factory) {
        // Only type is set here; every other field stays null until its setter runs.
        this.type = str;
    }
}
