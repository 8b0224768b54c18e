/*
 * A Runnable that packs a name, a value and a count into a map and sends it as one event through
 * BaseLoader.reportEvent for owner.
 */
package app.ads.internal;

import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

/**
 * Reports an event with the given values through the owning {@link BaseLoader}.
 */
public final class ReportRunnable implements Runnable {
    public final int count;
    public final String name;
    public final BaseLoader owner;
    public final String value;

    public ReportRunnable(final BaseLoader owner, final String element, final String value, final int length) {
        this.owner = owner;
        this.name = element;
        this.value = value;
        this.count = length;
    }

    @Override
    public final void run() {
        // A new map is built on each run, so repeated runs never share state.
        final Map data = new HashMap();
        data.put(NPStringFog.decode(""), "");
        data.put(NPStringFog.decode(""), name);
        data.put(NPStringFog.decode(""), value);
        // The count is stored as a decimal string, for example 3 becomes "3", so every value in
        // the map is a String.
        data.put(NPStringFog.decode(""), Integer.toString(count));

        // reportEvent is static, so owner is passed explicitly as the loader that sends the event.
        BaseLoader.reportEvent(owner, NPStringFog.decode(""), data);
    }
}
