/*
 * Buffers timestamped maps describing init progress and sends them all through the formatter in
 * one flush. Recording happens only while the enabled flag is true and the disabled flag is false.
 * Each entry starts from newEntry. markStarted adds a start entry at most once. Each recordEvent,
 * recordSignal or recordPairEvent call adds one entry. flush appends an end entry and sends every
 * buffered map in insertion order, once. The on* methods map init and adapter callbacks onto these
 * calls.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.webview.AppUtils;
import ads.webview.helper.EventReporter;

import obfuse.NPStringFog;

public final class EventBuffer {
    public final SignalListener formatter;
    public final EventReporter reporter;
    /**
     * Every recorded entry in insertion order. flush sends them all but does not clear the list.
     */
    public final List<Map<String, String>> events = new ArrayList();

    public boolean sentStart = false;

    public boolean sentEnd = false;

    public final String sessionId;

    public EventBuffer(String sessionId, SignalListener formatter) {
        this.sessionId = sessionId;
        this.formatter = formatter;
        this.reporter = AppUtils.getServices().getEventReporter();
    }

    /**
     * Each entry starts from the formatter's map and gets the elapsed clock time. It also gets the
     * session id when the reporter is disabled, and a fixed decoded value in its place when the
     * reporter is enabled.
     */
    public final Map<String, String> newEntry() {
        Map<String, String> entry = this.formatter.newEventMap();
        // Radix 10 gives plain decimal text, so 12345 becomes "12345".
        entry.put(NPStringFog.decode(""), Long.toString(AppUtils.getClock().elapsedTime(), 10));
        entry.put(NPStringFog.decode(""), this.reporter.isEnabled() ? NPStringFog.decode("") : this.sessionId);
        return entry;
    }

    public final synchronized void recordEvent(String eventName) {
        // Both flags are read on every call, so a flag change affects the next recorded entry.
        if (((Boolean) Config.getInstance().get(ConfigFlags.EVENT_BUFFER_ENABLED)).booleanValue() && !((Boolean) Config.getInstance().get(ConfigFlags.EVENT_BUFFER_DISABLED)).booleanValue()) {
            Map<String, String> entry = newEntry();
            entry.put(NPStringFog.decode(""), "");
            entry.put(NPStringFog.decode(""), eventName);
            this.events.add(entry);
        }
    }

    public final synchronized void recordSignal(String signal) {
        if (((Boolean) Config.getInstance().get(ConfigFlags.EVENT_BUFFER_ENABLED)).booleanValue()) {
            ConfigFlag<Boolean> disabledFlag = ConfigFlags.EVENT_BUFFER_DISABLED;
            if (!((Boolean) Config.getInstance().get(disabledFlag)).booleanValue()) {
                Map<String, String> entry = newEntry();
                entry.put(NPStringFog.decode(""), "");
                entry.put(NPStringFog.decode(""), signal);
                this.events.add(entry);
            }
        }
    }

    /**
     * The adapter name and its status share one entry, so they stay paired when sent.
     */
    public final synchronized void recordPairEvent(String event, String pairEvent) {
        if (((Boolean) Config.getInstance().get(ConfigFlags.EVENT_BUFFER_ENABLED)).booleanValue()) {
            ConfigFlag<Boolean> disabledFlag = ConfigFlags.EVENT_BUFFER_DISABLED;
            if (!((Boolean) Config.getInstance().get(disabledFlag)).booleanValue()) {
                Map<String, String> entry = newEntry();

                entry.put(NPStringFog.decode(""), "");
                entry.put(NPStringFog.decode(""), event);
                entry.put(NPStringFog.decode(""), pairEvent);
                this.events.add(entry);
            }
        }
    }

    public final synchronized void markStarted() {
        if (((Boolean) Config.getInstance().get(ConfigFlags.EVENT_BUFFER_ENABLED)).booleanValue()) {
            ConfigFlag<Boolean> disabledFlag = ConfigFlags.EVENT_BUFFER_DISABLED;
            // sentStart keeps the start entry to one, however often init starts.
            if (!((Boolean) Config.getInstance().get(disabledFlag)).booleanValue() && !this.sentStart) {
                Map<String, String> entry = newEntry();
                entry.put(NPStringFog.decode(""), "");
                this.events.add(entry);
                this.sentStart = true;
            }
        }
    }

    public final synchronized void flush() {
        if (((Boolean) Config.getInstance().get(ConfigFlags.EVENT_BUFFER_ENABLED)).booleanValue()) {
            ConfigFlag<Boolean> disabledFlag = ConfigFlags.EVENT_BUFFER_DISABLED;
            // After the first flush, sentEnd blocks later flushes, so entries added afterwards
            // stay in the list and are not sent by this class.
            if (!((Boolean) Config.getInstance().get(disabledFlag)).booleanValue() && !this.sentEnd) {
                Map<String, String> entry = newEntry();
                entry.put(NPStringFog.decode(""), "");
                this.events.add(entry);
                // Sent while holding this object's lock, so no record call can add to the list
                // during the loop.
                for (Map<String, String> event : this.events) {
                    this.formatter.send(event);
                }
                this.sentEnd = true;
            }
        }
    }

    public final void onInitStarted() {
        markStarted();
    }

    public final void onInitFinished() {
        flush();
    }

    public final void onAdapterInitStarted(String adapterName) {
        recordEvent(adapterName);
    }

    public final void onAdapterInitFinished(String adapterName, String status) {
        recordPairEvent(adapterName, status);
    }
}
