package cast.framework.ui.controller;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

/** Hands the seek bar's changes to the controller: a drag's end seeks. */
public final class l_2 implements CastSeekBar.Listener {
    private final UiMediaController controller;

    public l_2(UiMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(CastSeekBar seekBar, int progress, boolean fromUser) {
        controller.onSeekBarProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(CastSeekBar seekBar) {
        controller.onSeekBarStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(CastSeekBar seekBar) {
        controller.onSeekBarStopTrackingTouch(seekBar);
    }
}
