package app.remote.client;

/** Ends a seek: the channel forgets the position it was seeking to, then the caller hears the outcome. */
public final class SeekCallback implements ResponseCallback {
    private final MediaControlChannel channel;
    private final ResponseCallback callback;

    public SeekCallback(MediaControlChannel channel, ResponseCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onResult(long requestId, int statusCode, Object result) {
        MediaControlChannel.clearPendingSeekPosition(channel, null);
        if (callback != null) {
            callback.onResult(requestId, statusCode, result);
        }
    }
}
