/*
 * Forwards an event value and an optional time from a string map to an EventSink. Null maps, and
 * maps lacking the event key, are ignored.
 */
package app.ads.internal;

import java.util.Map;

import app.availability.common.Preconditions;
import obfuse.NPStringFog;

public final class TimeoutEventHandler implements Callback<Object>
{
    public final EventSink eventSink;
    
    public TimeoutEventHandler(final EventSink eventSink) {
        super();
        // Checking here lets handleEvent call the sink without a null test.
        Preconditions.checkNotNull(eventSink, NPStringFog.decode(""));
        this.eventSink = eventSink;
    }
    
    @Override
    public final void handleEvent(final Object o, final Map<String, String> map) {
        if (map != null) {
            final String key = NPStringFog.decode("");
            if (map.containsKey(key)) {
                final String timeKey = NPStringFog.decode("");
                final boolean hasTime = map.containsKey(timeKey);
                // Long.MAX_VALUE stays when the time key is absent or unparsable. For example,
                // "1500" gives 1500, while "12.5", "abc" or a null value all throw
                // NumberFormatException and leave MAX_VALUE.
                long millis = Long.MAX_VALUE;
                if (hasTime) {
                    try {
                        millis = Long.parseLong(map.get(timeKey));
                    }
                    catch (NumberFormatException ex) {
                        // keep the default value
                    }
                }
                this.eventSink.onEvent(map.get(key), millis);
            }
        }
    }
}
