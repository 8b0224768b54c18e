package app.ads.internal;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

/** Several sources played one after the other (ExoPlayer's ConcatenatingMediaSource). */
public final class ConcatPlayableSource implements PlayableSource {
    public final ConcatenatingMediaSource source;

    public ConcatPlayableSource(PlayableSource... sources) {
        MediaSource[] media = new MediaSource[sources.length];
        for (int i = 0; i < sources.length; i++) {
            media[i] = sources[i].toMediaSource();
        }
        source = new ConcatenatingMediaSource(media);
    }

    @Override
    public MediaSource toMediaSource() {
        return source;
    }
}
