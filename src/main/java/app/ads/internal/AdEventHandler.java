/*
 * Forwards an event map to an AdEventListener as two strings read from two keys, and drops the
 * event with a warning when the first key is missing.
 */
package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

public final class AdEventHandler implements Callback<Object>
{
    public final AdEventListener handler;
    
    public AdEventHandler(final AdEventListener handler) {
        super();
        this.handler = handler;
    }
    
    @Override
    public final void handleEvent(final Object o, final Map<String, String> map) {
        final String value = map.get(NPStringFog.decode(""));
        if (value == null) {
            LogUtil.logWarn(NPStringFog.decode(""));
            return;
        }
        // Only the first value is required; a null second value is still forwarded.
        this.handler.onAdEvent(value, map.get(NPStringFog.decode("")));
    }
}
