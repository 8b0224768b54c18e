package d.i.b.e.e.u.u;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.GoogleApiClient;

import app.cast.media.LoadRequestData;
import app.cast.media.MediaStatus;
import app.cast.media.MediaStatus2;
import app.cast.media.SeekOptions;
import app.remote.client.CastCall;
import app.remote.client.ClientCore;
import app.remote.client.MediaControlChannel;
import app.remote.client.MediaListener;
import app.remote.client.NoStatusException;
import app.remote.client.ResponseCallback;
import app.remote.client.SessionChannel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The remote media client of a cast session: plays media on the receiver through the media channel, whose messages
 * it sends through the cast API client, and tells its listeners what the channel learns.
 */
public class i_2 implements SessionChannel, MediaListener {
    /** Hears the media client: a status, metadata, queue, preload, break status, and a request being sent. */
    public interface b_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void k();
    }

    public final MediaControlChannel channel = new MediaControlChannel(null);
    private final GoogleApiClient apiClient;
    private final AtomicLong requestIds = new AtomicLong();
    private final List<b_2> listeners = new ArrayList<>();

    public i_2(GoogleApiClient apiClient) {
        this.apiClient = apiClient;
        channel.setListener(this);
        channel.setChannel(this);
    }

    @Override
    public void sendMessage(String namespace, String message, long requestId, String target) {
        apiClient.e(new CastCall(apiClient, (client, call) -> client.sendMessage(namespace, message, requestId, call)))
                .b(status -> {
                    if (!status.isSuccess()) {
                        channel.onProgress(requestId, status.getStatusCode());
                    }
                });
    }

    @Override
    public long getDuration() {
        return requestIds.incrementAndGet();
    }

    public void b(b_2 listener) {
        listeners.add(listener);
    }

    public void O(b_2 listener) {
        listeners.remove(listener);
    }

    /** Whether a media session is there: the receiver plays, pauses, buffers or loads. */
    public boolean p() {
        MediaStatus2 status = l();
        return status != null && status.getPlayerState() >= 2;
    }

    public boolean isPlaying() {
        MediaStatus2 status = l();
        return status != null && status.getPlayerState() == 2;
    }

    /** Whether the media is a live stream. */
    public boolean r() {
        MediaInfo info = j();
        return info != null && info.f0() == 2;
    }

    /** Whether a break plays. */
    public boolean s() {
        MediaStatus2 status = l();
        return status != null && status.getCurrentItem() != null;
    }

    /** Whether the live stream has a seekable range. */
    public boolean w() {
        MediaStatus2 status = l();
        return status != null && status.getLiveSeekable() != null;
    }

    public long g() {
        return channel.getApproximatePosition();
    }

    public long o() {
        return channel.getStreamDuration();
    }

    public long e() {
        return channel.getApproximateLiveSeekableRangeEnd();
    }

    public long f() {
        return channel.getApproximateLiveSeekableRangeStart();
    }

    /** The queue item that plays. */
    public MediaStatus i() {
        MediaStatus2 status = l();
        return status == null ? null : status.getItemByItemId(status.getCurrentItemId());
    }

    public MediaInfo j() {
        return channel.getMediaInfo();
    }

    public MediaStatus2 l() {
        return channel.getMediaStatus();
    }

    public void load(LoadRequestData data, ResponseCallback callback) {
        sending();
        channel.sendLoad(callback, data);
    }

    public void requestStatus() {
        channel.sendGetStatus(null);
    }

    public void R(long position) {
        T(new SeekOptions.a().d(position).a());
    }

    public void T(SeekOptions options) {
        send(() -> channel.sendSeek(null, options));
    }

    /** Pauses. Which of the channel's requests of this shape is the pause, play or stop is not told by the code. */
    public void J(JSONObject customData) {
        send(() -> channel.sendCustomData(null, customData));
    }

    public void K(JSONObject customData) {
        send(() -> channel.sendSetVolume(null, customData));
    }

    public void W() {
        send(() -> channel.sendGetMediaInfo(null));
    }

    /** Jumps by the given number of items in the queue (1 next, -1 previous). */
    public void queueJump(int jump) {
        send(() -> channel.sendQueueUpdate(null, 0, -1L, null, jump, null, null));
    }

    public void setActiveMediaTracks(long[] trackIds) {
        send(() -> channel.sendEditTracks(null, trackIds));
    }

    private interface Request {
        long send() throws NoStatusException;
    }

    /** Sends a request that needs the media session; without a media status it is not sent. */
    private void send(Request request) {
        try {
            sending();
            request.send();
        } catch (NoStatusException e) {
            channel.logger.warn("No media session");
        }
    }

    private void sending() {
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.k();
        }
    }

    @Override
    public void onStatusUpdated() {
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.a();
        }
    }

    @Override
    public void onMetadataChanged() {
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.b();
        }
    }

    @Override
    public void onQueueChanged() {
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.c();
        }
    }

    @Override
    public void onPreloadChanged() {
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.d();
        }
    }

    @Override
    public void onCurrentItemChanged() {
        for (b_2 listener : new ArrayList<>(listeners)) {
            listener.e();
        }
    }

    @Override
    public void onError(MediaError error) {
    }

    @Override
    public void onItemsReordered(int[] itemIds) {
    }

    @Override
    public void onItemsUpdated(int[] itemIds, int insertBefore) {
    }

    @Override
    public void onItemsInserted(int[] itemIds) {
    }

    @Override
    public void onItemsRemoved(int[] itemIds) {
    }

    @Override
    public void onQueueLoaded(MediaStatus[] items) {
    }
}
