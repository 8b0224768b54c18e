package app.ads.internal;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * The video player's engine: an ExoPlayer with the calls that the ad player makes. Its player events go to the player's
 * listeners; messages reach one renderer; a blocking message waits for its delivery, at most the engine's connect and
 * read timeouts together when they are set.
 */
public final class PlaybackEngine {
    public final ExoPlayer player;
    public final Map<PlayerEventListener, Player.Listener> listeners = new HashMap<>();
    public int connectTimeoutMs;
    public int readTimeoutMs;

    public PlaybackEngine(ExoPlayer player) {
        this.player = player;
    }

    public void addListener(PlayerEventListener listener) {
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
    }

    public void removeListener(PlayerEventListener listener) {
        Player.Listener relay = listeners.remove(listener);
        if (relay != null) {
            player.removeListener(relay);
        }
    }

    public void prepare(PlayableSource source) {
        player.setMediaSource(source.toMediaSource());
        player.prepare();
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
        player.release();
    }
}
