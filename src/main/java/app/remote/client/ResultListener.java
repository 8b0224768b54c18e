package app.remote.client;

import android.os.IInterface;

import app.remote.sdk.core.media.SessionInfo;

/** The listener that the services app's device controller calls back, one method per transaction (1 to 15). */
public interface ResultListener extends IInterface {
    /** 1: the device connection ended, with its reason. */
    void onConnectionSuspended(int reason);

    /** 2: the receiver app runs: its metadata, status text, session id and whether it was launched. */
    void onResultAvailable(SessionInfo info, String statusText, String sessionId, boolean launched);

    /** 3: the receiver app could not be launched or joined. */
    void onRequestResult(int statusCode);

    void onMetric(String namespace, double value, boolean flag);

    /** 5: a message on a namespace. */
    void onSessionUpdate(String namespace, String message);

    void onDataReceived(String namespace, byte[] data);

    void onStateChanged(int statusCode);

    /** 8: the outcome of a stop or leave request. */
    void onStatusChanged(int statusCode);

    /** 9: the receiver app stopped. */
    void onFinished(int statusCode);

    /** 10: a message could not be sent. */
    void onProgressUpdate(String namespace, long requestId, int statusCode);

    /** 11: a message was sent. */
    void onTimeUpdate(String namespace, long requestId);

    /** 12: the device's status (volume, mute). */
    void onInfo(StatusUpdate info);

    /** 13: the receiver app's status. */
    void onEvent(SessionEvent event);

    void onProgressChanged(int value);

    void onAcknowledged(int value);
}
