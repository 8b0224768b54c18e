/*
 * Callback that sends the ad view's current response to the page as a JSON event. It substitutes
 * an empty JSONObject when there is no response or its JSON is null, so the event never carries
 * null.
 */
package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class JsonPayloadHandler implements Callback {
    @Override
    public final void handle(Object obj, Map map) {
        AdView adView = (AdView) obj;
        AdResponse adResponse = adView.getAdResponse();
        JSONObject jsonData = adResponse != null ? adResponse.toJson() : null;
        adView.sendEvent(NPStringFog.decode(""), jsonData != null ? jsonData : new JSONObject());
    }
}
