/*
 * Deferred job that, when run, builds an event from the stored name and parameters through the
 * owner app's event builder. It stamps the event with the app clock's current time and an "auto"
 * origin, then hands it and the name back to the app's dispatcher.
 */
package app.analytics.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class EventDispatchTask implements Runnable {
    public final String eventName;
    public final Bundle eventParams;
    public final AppEventListener owner;

    public EventDispatchTask(AppEventListener service, String name, Bundle bundle) {
        this.owner = service;
        this.eventName = name;
        this.eventParams = bundle;
    }

    @Override
    public final void run() {
        EventBuilder builder = this.owner.app.getEventBuilder();
        String eventName = this.eventName;
        Bundle eventParams = this.eventParams;
        long eventTime = this.owner.app.getClock()
                .currentTimeMillis();
        EventParcel event = builder.createEvent(eventName, NPStringFog.decode(""), eventParams, "auto", eventTime, false, false, false);
        this.owner.app.dispatchEvent(event, this.eventName);
    }
}
