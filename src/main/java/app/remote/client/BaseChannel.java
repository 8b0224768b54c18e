package app.remote.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A namespace channel with request trackers: {@link SessionClient} under the names its subclasses use. A received
 * message comes as onStatus, a failed request as onProgress, a released session as onChannelReleased.
 */
public class BaseChannel extends SessionClient {
    public final DebugLog logger;
    private final List<RequestTracker> trackers = new ArrayList<>();

    public BaseChannel(String tag, String namespace, String reserved) {
        super(namespace, tag, reserved);
        logger = log;
    }

    public final void registerTracker(RequestTracker tracker) {
        trackers.add(tracker);
    }

    public final Collection<RequestTracker> getTrackers() {
        return trackers;
    }

    public final long nextRequestId() {
        return getDuration();
    }

    public final void sendMessage(String message, long requestId, String target) {
        sendEvent(message, requestId, target);
    }

    public void onMessageReceived(String message) {
    }

    /** A request ended without an answer: it failed with the code, or timed out. */
    public void onRequestTimeout(long requestId, int statusCode) {
    }

    /** The session went away. */
    public void onDisconnected() {
    }

    @Override
    public final void onStatus(String message) {
        onMessageReceived(message);
    }

    @Override
    public final void onProgress(long requestId, int statusCode) {
        onRequestTimeout(requestId, statusCode);
    }

    @Override
    public final void onChannelReleased() {
        onDisconnected();
    }
}
