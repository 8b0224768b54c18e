/*
 * Stores a given timestamp in the sessionTimeout preference reached through the owning
 * EventManager's app manager, then logs the timestamp at debug level.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

public final class StoreTimestampTask implements Runnable {
    public final EventManager owner;
    public final long timestamp;

    public StoreTimestampTask(EventManager owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.appManager.getPrefs().sessionTimeout.set(this.timestamp);
        this.owner.appManager.getLogger().getDebugLogger().logValue(NPStringFog.decode(""), this.timestamp);
    }
}
