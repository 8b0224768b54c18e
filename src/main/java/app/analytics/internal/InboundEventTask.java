/*
 * Turns a bundle of conditional-property fields into a ConditionalProperty and hands it to the
 * component's handler on the worker thread. The property name is required. The embedded event is
 * built from the origin, name, params, app id and timestamp read from the bundle. If analytics is
 * disabled, or the builder rejects those values, nothing is added.
 */
package app.analytics.internal;

import android.os.Bundle;

import app.availability.common.Preconditions;
import app.config.flags.EventFlags;

import obfuse.NPStringFog;

public final class InboundEventTask implements Runnable {
    public final EventManager service;
    public final Bundle bundle;

    public InboundEventTask(EventManager service, Bundle bundle) {
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        String timestampKey = NPStringFog.decode("");
        String originKey = NPStringFog.decode("");
        EventManager service = this.service;
        Bundle bundle = this.bundle;
        service.checkInitialized();
        service.checkWorkerThread();
        Preconditions.checkNotNull(bundle);
        String propertyNameKey = NPStringFog.decode("");
        // A missing or empty property name fails this precondition before any other field is read.
        Preconditions.checkNotEmpty(bundle.getString(propertyNameKey));
        if (!service.component.isAnalyticsEnabled()) {
            service.component.getLogger().getVerboseLogger()
                    .log(NPStringFog.decode(""));
            return;
        }
        // The attribute is built from the name alone, with its other arguments zero or null.
        UserAttributeParcel attribute = new UserAttributeParcel(bundle.getString(propertyNameKey), 0L, null, null);
        EventParcel event;
        try {
            EventBuilder eventBuilder = service.component.getEventBuilder();
            String origin = bundle.getString(originKey);
            String eventName = bundle.getString(NPStringFog.decode(""));
            Bundle params = bundle.getBundle(NPStringFog.decode(""));
            String appId = bundle.getString("");
            long timestamp = bundle.getLong(timestampKey);
            EventFlags.ensureLoaded();
            event = eventBuilder.buildEvent(origin, eventName, params, appId, timestamp, true, false,
                    service.component.getConfig().isEnabled(null, SettingsRegistry.geoLocationEnabled));
        } catch (IllegalArgumentException e) {
            return;
        }
        // The origin and timestamp keys used for the event are read again here, so the property
        // and its event carry the same values.
        ConditionalProperty property = new ConditionalProperty(bundle.getString(originKey), bundle.getString(""),
                attribute, bundle.getLong(timestampKey),
                bundle.getBoolean(NPStringFog.decode("")),
                bundle.getString(NPStringFog.decode("")), null,
                bundle.getLong(NPStringFog.decode("")), null,
                bundle.getLong(NPStringFog.decode("")), event);
        service.component.getConditionalPropertyHandler().addConditionalProperty(property);
    }
}
