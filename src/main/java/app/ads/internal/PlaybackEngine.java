package app.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeoutException;

/**
 * The video player's engine: an ExoPlayer with the calls that the ad player makes. Its player events go to the player's
 * listeners; messages reach one renderer; a blocking message waits for its delivery, at most the engine's connect and
 * read timeouts together when they are set. A preloader drives it from its own thread: the calls that it makes run on
 * the player's thread (it waits for them), and it reads the duration and buffered position that the player last told.
 */
public final class PlaybackEngine implements MediaPlayerHandle, MediaPlayerCore {
    public final ExoPlayer player;
    public final Map<PlayerEventListener, Player.Listener> listeners = new HashMap<>();
    public int connectTimeoutMs;
    public int readTimeoutMs;

    /** The media's duration and buffered position, in ms, as the player last told them (a preloader reads them). */
    public volatile long durationMs = C.TIME_UNSET;
    public volatile long bufferedMs;

    public PlaybackEngine(ExoPlayer player) {
        this.player = player;
        onPlayerThread(() -> {
            player.addListener(new Player.Listener() {
                @Override
                public void onEvents(Player events, Player.Events changes) {
                    durationMs = events.getDuration();
                    bufferedMs = events.getBufferedPosition();
                }
            });
            return player;
        });
    }

    public void addListener(PlayerEventListener listener) {
        onPlayerThread(() -> addRelay(listener));
    }

    private Object addRelay(PlayerEventListener listener) {
        Player.Listener relay = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                listener.onLoadingChanged(isLoading);
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                listener.onLoadStarted(new TrackGroupList(player.getCurrentTrackGroups()),
                        new TrackChoiceList(player.getCurrentTrackSelections()));
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                listener.onTimelineChanged(new PlaybackTimeline(timeline), player.getCurrentManifest());
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                listener.onPlayerError(new PlaybackError(error));
            }
        };
        listeners.put(listener, relay);
        player.addListener(relay);
        return relay;
    }

    public void removeListener(PlayerEventListener listener) {
        onPlayerThread(() -> {
            Player.Listener relay = listeners.remove(listener);
            if (relay != null) {
                player.removeListener(relay);
            }
            return listener;
        });
    }

    public void prepare(PlayableSource source) {
        onPlayerThread(() -> {
            player.setMediaSource(source.toMediaSource());
            player.prepare();
            return source;
        });
    }

    /** The media's duration, in ms; negative while it is unknown. */
    @Override
    public long getTotalBytes() {
        return durationMs;
    }

    /** How far the media is buffered, in ms. */
    @Override
    public long getLoadedBytes() {
        return bufferedMs;
    }

    @Override
    public int getPlaybackState() {
        return onPlayerThread(player::getPlaybackState);
    }

    @Override
    public boolean isPlaying() {
        return onPlayerThread(player::isPlaying);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        onPlayerThread(() -> {
            player.setPlayWhenReady(playWhenReady);
            return player;
        });
    }

    @Override
    public void seekTo(long positionMs) {
        onPlayerThread(() -> {
            player.seekTo(positionMs);
            return player;
        });
    }

    @Override
    public void stop() {
        onPlayerThread(() -> {
            player.stop();
            return player;
        });
    }

    @Override
    public long getCurrentPosition() {
        return onPlayerThread(player::getCurrentPosition);
    }

    @Override
    public long getDuration() {
        return onPlayerThread(player::getDuration);
    }

    /** Runs the call on the player's thread: at once on it, else there, waiting for its result. */
    private <T> T onPlayerThread(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        if (Looper.myLooper() == player.getApplicationLooper()) {
            task.run();
        } else {
            new Handler(player.getApplicationLooper()).post(task);
        }
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /** An ad's player leaves the audio focus to the app. */
    public void configure() {
        player.setAudioAttributes(AudioAttributes.DEFAULT, false);
    }

    public void setConnectTimeout(int timeoutMs) {
        connectTimeoutMs = timeoutMs;
    }

    public void setReadTimeout(int timeoutMs) {
        readTimeoutMs = timeoutMs;
    }

    public void sendMessages(RendererMessage... messages) {
        for (RendererMessage message : messages) {
            send(message);
        }
    }

    public void sendMessagesBlocking(RendererMessage... messages) {
        long timeoutMs = (long) connectTimeoutMs + readTimeoutMs;
        try {
            for (RendererMessage message : messages) {
                PlayerMessage sent = send(message);
                if (timeoutMs > 0) {
                    sent.blockUntilDelivered(timeoutMs);
                } else {
                    sent.blockUntilDelivered();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (TimeoutException e) {
            LogUtil.logWarnWithThrowable("A message to the player was not delivered in time", e);
        }
    }

    public PlayerMessage send(RendererMessage message) {
        return player.createMessage(message.target.renderer).setType(message.type).setPayload(message.payload).send();
    }

    public void release() {
        onPlayerThread(() -> {
            player.release();
            return player;
        });
    }
}
