/*
 * Turns a bundle of request parameters into a conditional user property and queues it with the
 * event manager. run first checks the service state and requires a non-empty name and origin and a
 * present value, then stops after a verbose log when analytics is disabled. It builds a user
 * attribute and three events from bundle entries through the manager's event builder. An
 * IllegalArgumentException from any of the builds drops the whole request, and nothing is queued.
 * Otherwise the attribute, the three events and several long and string entries go into one
 * ConditionalProperty passed to queueConditionalProperty.
 */
package app.analytics.internal;

import android.os.Bundle;

import app.availability.common.Preconditions;
import app.config.flags.GeoLocationFlags;

import obfuse.NPStringFog;

public final class ConditionalEventTask implements Runnable {
    public final EventManager service;
    public final Bundle params;

    public ConditionalEventTask(EventManager eventManager, Bundle bundle) {
        this.service = eventManager;
        this.params = bundle;
    }

    @Override
    public final void run() {
        String key = NPStringFog.decode("");
        EventParcel triggerEvent;
        EventParcel expiredEvent;
        EventParcel timedOutEvent;
        EventManager service = this.service;
        Bundle params = this.params;
        // Both service checks run before the bundle is read, so a call in the wrong state fails
        // before any parameter is validated.
        service.ensureNotMainThread();
        service.checkInitialized();
        Preconditions.checkNotNull(params);
        String name = params.getString(NPStringFog.decode(""));
        String origin = params.getString(NPStringFog.decode(""));
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        String valueKey = NPStringFog.decode("");
        // The value key is kept in a local because the same entry is read again as the attribute's
        // value.
        Preconditions.checkNotNull(params.get(valueKey));
        if (!service.manager.isAnalyticsEnabled()) {
            service.manager.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
            return;
        }
        // The attribute takes the name, a long read from the bundle, the checked value and the
        // origin.
        UserAttributeParcel attribute = new UserAttributeParcel(name, params.getLong(NPStringFog.decode("")), params.get(valueKey), origin);
        // All three builds pass origin, a zero timestamp, true, false and the geolocation flag
        // value read with a null scope. One try block covers them, so a failure in the third also
        // discards the first two.
        try {
            EventBuilder eventBuilder = service.manager.getUtils();
            String appId = params.getString(key);
            String eventName = params.getString(NPStringFog.decode(""));
            Bundle eventParams = params.getBundle(NPStringFog.decode(""));
            GeoLocationFlags.init();
            FlagValue<Boolean> flag = SettingsRegistry.geoLocationEnabled;
            // The first event built is stored as the timed-out event, not as the trigger event.
            timedOutEvent = eventBuilder.build(appId, eventName, eventParams, origin, 0L, true, false, service.manager.getConfig().getFlag(null, flag));
            EventBuilder eventBuilder2 = service.manager.getUtils();
            String appId2 = params.getString(key);
            String eventName2 = params.getString(NPStringFog.decode(""));
            Bundle eventParams2 = params.getBundle(NPStringFog.decode(""));
            GeoLocationFlags.init();
            triggerEvent = eventBuilder2.build(appId2, eventName2, eventParams2, origin, 0L, true, false, service.manager.getConfig().getFlag(null, flag));
            EventBuilder eventBuilder3 = service.manager.getUtils();
            String appId3 = params.getString(key);
            String eventName3 = params.getString(NPStringFog.decode(""));
            Bundle eventParams3 = params.getBundle(NPStringFog.decode(""));
            GeoLocationFlags.init();
            expiredEvent = eventBuilder3.build(appId3, eventName3, eventParams3, origin, 0L, true, false, service.manager.getConfig().getFlag(null, flag));
        } catch (IllegalArgumentException e) {
            return;
        }
        // The argument order is app id, origin, attribute, long, false, string, trigger event,
        // long, timed-out event, long, expired event. Each event takes the position fixed here,
        // whatever order it was built in.
        ConditionalProperty property = new ConditionalProperty(params.getString(key), origin, attribute, params.getLong(NPStringFog.decode("")), false, params.getString(NPStringFog.decode("")), triggerEvent, params.getLong(NPStringFog.decode("")), timedOutEvent, params.getLong(NPStringFog.decode("")), expiredEvent);
        service.manager.getEventManager().queueConditionalProperty(property);
    }
}
