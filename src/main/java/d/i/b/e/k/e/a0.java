package d.i.b.e.k.e;

import cast.framework.ui.controller.StreamProgress;
import cast.framework.ui.controller.a;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

/** The seek bar: its range and progress follow the media, updated every interval; off without a media session. */
public final class a0 extends a {
    private final CastSeekBar seekBar;
    private final StreamProgress progress;

    public a0(CastSeekBar seekBar, long intervalMs, StreamProgress progress) {
        super(intervalMs);
        this.seekBar = seekBar;
        this.progress = progress;
    }

    @Override
    public void c() {
        boolean enabled = hasMedia() && !client.s();
        seekBar.setEnabled(enabled);
        seekBar.setMax(progress.getDuration());
        seekBar.setProgress(enabled ? progress.getProgress() : 0);
    }
}
