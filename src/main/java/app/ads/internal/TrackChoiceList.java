package app.ads.internal;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** The tracks chosen for each renderer. */
public final class TrackChoiceList {
    public final TrackSelectionArray choices;

    public TrackChoiceList(TrackSelectionArray choices) {
        this.choices = choices;
    }
}
