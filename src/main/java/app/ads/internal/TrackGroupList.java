package app.ads.internal;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** The track groups of the media that plays. */
public final class TrackGroupList {
    public final TrackGroupArray groups;

    public TrackGroupList(TrackGroupArray groups) {
        this.groups = groups;
    }
}
