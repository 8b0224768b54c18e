package d.i.b.e.k.e;

import android.widget.ProgressBar;

import cast.framework.ui.controller.a;

/** A progress bar of the media's position in its duration, updated every interval. */
public final class l0 extends a {
    private final ProgressBar bar;

    public l0(ProgressBar bar, long intervalMs) {
        super(intervalMs);
        this.bar = bar;
    }

    @Override
    public void c() {
        boolean media = hasMedia();
        bar.setMax(media ? (int) Math.max(client.o(), 1) : 1);
        bar.setProgress(media ? (int) client.g() : 0);
    }
}
