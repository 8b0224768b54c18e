/*
 * Holds one session's id and forwards events and duration queries to an attached SessionChannel,
 * logging a warning and skipping the call when no channel is attached.
 */
package app.remote.client;

import android.text.TextUtils;

import obfuse.NPStringFog;

public class SessionClient {
    public final String sessionId;
    public final DebugLog log;
    public SessionChannel channel;

    public SessionClient(String sessionId, String tag, String reserved) {
        ObjectEquality.validate(sessionId);
        this.sessionId = sessionId;
        log = new DebugLog(tag);
        // Passing null keeps the tag given to DebugLog, because setLogTag ignores null or empty
        // tags.
        setLogTag(null);
    }

    public final String getSessionId() { return sessionId; }

    public final void setLogTag(String tag) { if (!TextUtils.isEmpty(tag)) { log.setTag(tag); } }

    /**
     * Setting null calls onChannelReleased after the field has been cleared.
     */
    public final void setChannel(SessionChannel ch) { this.channel = ch; if (ch == null) { onChannelReleased(); } }

    public void onStatus(String status) { throw new NullPointerException(); }

    public void onProgress(long total, int control) { throw new NullPointerException(); }

    public final void sendEvent(String name, long progress, String payload) {
        log.verbose(NPStringFog.decode(""), name, payload);
        if (channel == null) { log.warn(NPStringFog.decode(""), new Object[0]); return; }
        // The stored sessionId is sent with each message, so callers supply only the name,
        // progress and payload.
        channel.sendMessage(sessionId, name, progress, payload);
    }

    public final long getDuration() {
        // Returns 0 when no channel is attached, which callers cannot tell apart from a real zero
        // duration.
        if (channel == null) { log.warn(NPStringFog.decode(""), new Object[0]); return 0; }
        return channel.getDuration();
    }

    public void onChannelReleased() { throw new NullPointerException(); }
}
