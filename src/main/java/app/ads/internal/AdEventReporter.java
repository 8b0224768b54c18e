/*
 * Builds and dispatches reporting events for an ad's lifecycle callbacks: request, failure, load
 * error, load, preload, impression and shown. Every callback calls createEvent for a base event
 * that carries the request config, the settings and the first identifier. It then either sends the
 * event at once or, through sendEvent, stores it in the EventStore when settings are deferred.
 * Request, failure and load-error events are gated by the enabled flag. Load and preload are gated
 * by matchesDevicePattern, whose result is computed once and kept in the shared cached field;
 * impression also passes when settings are deferred.
 */
package app.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import ads.webview.AppUtils;
import app.ads.internal.DeviceUtils;

import obfuse.NPStringFog;

public final class AdEventReporter implements ImpressionListener, FailureListener, ShownListener, LoadEventListener {
    public final Context context;
    public final EventFactory adRequest;
    public final RequestEnvelope requestEnvelope;
    public final ErrorCodeMapper resolver;
    public final AdSettings settings;
    public final EventStore loader;
    /**
     * Read from the current config once, at construction, so later config changes do not affect
     * this instance.
     */
    public final boolean enabled;
    /**
     * Null until the first matchesDevicePattern call, which then fixes the value for the lifetime
     * of the instance.
     */
    public Boolean cached;

    public AdEventReporter(Context context, ErrorCodeMapper resolver, EventFactory adRequest, RequestEnvelope requestEnvelope, AdSettings settings, EventStore loader) {
        this.context = context;
        this.resolver = resolver;
        this.adRequest = adRequest;
        this.requestEnvelope = requestEnvelope;
        this.settings = settings;
        this.loader = loader;
        this.enabled = Config.current().get(ConfigFlags.EVENT_REPORTING).booleanValue();
    }

    public final boolean matchesDevicePattern() {
        // The outer check skips the lock once a value is cached; the inner check stops a second
        // thread that waited on the lock from computing it again.
        if (this.cached == null) {
            synchronized (this) {
                if (this.cached == null) {
                    String str = Config.current().get(ConfigFlags.DEVICE_PATTERN);
                    AppUtils.deviceUtils();
                    String deviceValue = DeviceUtils.getMetaDataString(this.context);
                    boolean z = false;
                    // If either the configured pattern or the device value is null, the result
                    // stays false.
                    if (str != null && deviceValue != null) {
                        try {
                            // Pattern.matches needs the whole device value to match; an invalid
                            // pattern throws, the exception is reported, and the result stays
                            // false.
                            z = Pattern.matches(str, deviceValue);
                        } catch (RuntimeException e) {
                            AppUtils.runtime().reportException(e, NPStringFog.decode(""));
                        }
                    }
                    // A false result is cached too, so a failed or non-matching check is never
                    // retried.
                    this.cached = Boolean.valueOf(z);
                }
            }
        }
        return this.cached.booleanValue();
    }

    public final ReportEvent createEvent(String str) {
        ReportEvent event = this.adRequest.create();
        event.setConfig(this.requestEnvelope.body.config);
        event.setSettings(this.settings);
        event.put(NPStringFog.decode(""), str);
        // Only the first identifier is attached; an empty list adds no identifier key.
        if (!this.settings.identifiers.isEmpty()) {
            event.put(NPStringFog.decode(""), this.settings.identifiers.get(0));
        }
        // Deferred events also carry the network state, the current clock time and one more fixed
        // key.
        if (this.settings.deferred) {
            AppUtils.deviceUtils();
            event.put("", !DeviceUtils.isNetworkAvailable(this.context) ? NPStringFog.decode("") : NPStringFog.decode(""));
            event.put(NPStringFog.decode(""), String.valueOf(AppUtils.clock().now()));
            event.put(NPStringFog.decode(""), "");
        }
        return event;
    }

    public final void sendEvent(ReportEvent event) {
        // Deferred events are not sent: they are encoded and stored with the current time, the
        // config id and the type 2.
        if (this.settings.deferred) {
            String encoded = event.encode();
            long time = AppUtils.clock().now();
            String id = this.requestEnvelope.body.config.id;
            this.loader.store(new StoredEvent(time, id, encoded, 2));
            return;
        }
        event.send();
    }

    @Override
    public final void onRequest() {
        if (this.enabled) {
            ReportEvent event = createEvent(NPStringFog.decode(""));
            event.put(NPStringFog.decode(""), "");
            // Sent directly rather than through sendEvent, so request events are never deferred.
            event.send();
        }
    }

    @Override
    public final void onFailure(AdError error) {
        int i;
        String str;
        if (this.enabled) {
            ReportEvent event = createEvent(NPStringFog.decode(""));
            event.put(NPStringFog.decode(""), "");
            // Starts from the top-level code and message; if the error's domain is the fixed one
            // and its cause has a different domain, the cause's code and message are used instead.
            // Example: outer code 3 in that domain with a cause of code 1 in another domain
            // reports 1.
            i = error.code;
            str = error.message;
            String emptyDomain = NPStringFog.decode("");
            if (error.domain.equals(emptyDomain)) {
                AdError cause = error.cause;
                if (cause != null && !cause.domain.equals(emptyDomain)) {
                    i = error.cause.code;
                    str = error.cause.message;
                }
            }
            // Negative codes are left out of the event.
            if (i >= 0) {
                event.put(NPStringFog.decode(""), String.valueOf(i));
            }
            // The message is passed through the mapper; when it maps to null, no message key is
            // added.
            String mapped = this.resolver.mapMessage(str);
            if (mapped != null) {
                event.put(NPStringFog.decode(""), mapped);
            }
            event.send();
        }
    }

    @Override
    public final void onLoaded() {
        // Sent directly, so load events are never stored even when settings are deferred.
        if (matchesDevicePattern()) {
            createEvent(NPStringFog.decode("")).send();
        }
    }

    @Override
    public final void onImpression() {
        // When settings are deferred the impression is built and stored by sendEvent even if the
        // device pattern does not match.
        if (matchesDevicePattern() || this.settings.deferred) {
            sendEvent(createEvent(NPStringFog.decode("")));
        }
    }

    @Override
    public final void onLoadError(AdException exception) {
        if (this.enabled) {
            ReportEvent event = createEvent(NPStringFog.decode(""));
            event.put(NPStringFog.decode(""), "");
            // A null or empty exception message adds no message key.
            if (!TextUtils.isEmpty(exception.getMessage())) {
                event.put(NPStringFog.decode(""), exception.getMessage());
            }
            event.send();
        }
    }

    @Override
    public final void onShown() {
        // Only deferred settings report this, and sendEvent then stores the event rather than
        // sending it.
        if (this.settings.deferred) {
            sendEvent(createEvent(NPStringFog.decode("")));
        }
    }

    @Override
    public final void onPreloaded() {
        if (matchesDevicePattern()) {
            createEvent(NPStringFog.decode("")).send();
        }
    }
}
