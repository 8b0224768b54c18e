package app.ads.internal;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/** ExoPlayer's DefaultTrackSelector: adaptive selections unless another factory is given. */
public final class DefaultTrackChooser extends DefaultTrackSelector implements TrackChooser {
    public DefaultTrackChooser(ExoTrackSelection.Factory factory) {
        super(Parameters.DEFAULT_WITHOUT_CONTEXT, factory != null ? factory : new AdaptiveTrackSelection.Factory());
    }

    @Override
    public void setRendererActive(int index, boolean active) {
        setParameters(buildUponParameters().setRendererDisabled(index, !active));
    }
}
