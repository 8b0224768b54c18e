package app.remote.client;

import android.os.IInterface;

import app.remote.sdk.core.media.RequestOptions;
import app.remote.sdk.core.media.SessionOptions;

/** The services app's controller of one cast device (transaction codes in {@link ServiceProxy}). */
public interface RemoteService extends IInterface {
    /** Stops the receiver app of the session. */
    void requestSession(String sessionId);

    /** Mutes or unmutes the device: (mute, current volume, currently muted). */
    void configure(boolean mute, double volume, boolean muted);

    /** Asks the device for its status. */
    void connect();

    void disconnect();

    void registerListener(ResultListener listener);

    /** Leaves the receiver app. */
    void flush();

    /** Launches the receiver app. */
    void attachCallbacks(String applicationId, SessionOptions options);

    /** Stops listening to a namespace. */
    void removeSession(String namespace);

    /** Listens to a namespace. */
    void closeSession(String namespace);

    /** Joins a running receiver app. */
    void sendRequest(String applicationId, String sessionId, RequestOptions options);

    /** Sets the device volume: (level, current volume, currently muted). */
    void reportMetrics(double level, double volume, boolean muted);

    /** Sends a message on a namespace. */
    void reportEvent(String namespace, String message, long requestId);

    void reportEventWithDetail(String namespace, String message, long requestId, String target);
}
