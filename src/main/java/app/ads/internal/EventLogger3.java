/*
 * Builds LogEvent records for an ad session and hands each one to an AdInfo sink. Every record
 * gets a millisecond timestamp and a session id, which is replaced by a fixed value when the app
 * settings are restricted. Two of the methods record their event only on the first call.
 */
package app.ads.internal;

import ads.webview.AppUtils;
import ads.webview.AppPreferences.AppSettings;
import obfuse.NPStringFog;

public final class EventLogger3 implements EventListener2
{
	public boolean startSent = false;
	public boolean endSent = false;
	public final String sessionId;
	public final AdInfo eventSink;
	public final AppSettings timeSource;

	public EventLogger3(String sessionId, AdInfo sink) {
		this.sessionId = sessionId;
		this.eventSink = sink;
		this.timeSource = AppUtils.getAppState().getSettings();
	}

	@Override
	public final void onEvent(String eventType, String serialzedHeader) {
		LogEvent eventLog = createEvent(NPStringFog.decode(""));
		eventLog.put(NPStringFog.decode(""), eventType);
		eventLog.put(NPStringFog.decode(""), serialzedHeader);

		eventSink.record(eventLog);
	}

	public final LogEvent createEvent(String fr) {
		// Restricted settings keep the real session id out of the logged record.
		String sessionId = timeSource.isRestricted() ? NPStringFog.decode("") : this.sessionId;
		LogEvent vloggingEvent = LogEvent.create(fr);
		// The current time in milliseconds as a base-10 string.
		vloggingEvent.put(NPStringFog.decode(""), Long.toString(AppUtils.getClock().currentTimeMillis(), 10));
		vloggingEvent.put(NPStringFog.decode(""), sessionId);
		return vloggingEvent;
	}

	@Override
	public final void sendLabeledEvent(String labelName) {
		LogEvent vloggingEvent = createEvent(NPStringFog.decode(""));
		vloggingEvent.put(NPStringFog.decode(""), labelName);

		eventSink.record(vloggingEvent);
	}

	@Override
	public final void sendStartOnce() {
		// The lock makes concurrent callers record at most one event; the endSent flag marks it as
		// sent.
		synchronized (this) {

			if (! endSent) {
				eventSink.record(createEvent(NPStringFog.decode("")));
				endSent = true;
			}

		}
	}

	@Override
	public final void sendEvent(String event) {
		LogEvent eventLog = createEvent(NPStringFog.decode(""));
		eventLog.put(NPStringFog.decode(""), event);

		eventSink.record(eventLog);
	}

	@Override
	public final void sendEndOnce() {
		// The startSent flag makes this record only on the first call, under the same instance
		// lock.
		synchronized (this) {
			if (! startSent) {
				eventSink.record(createEvent(NPStringFog.decode("")));
				startSent = true;
			}
		}
	}
}
