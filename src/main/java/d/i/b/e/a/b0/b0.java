package d.i.b.e.a.b0;

import app.ads.internal.AdAdapter;

/** An adapter whose ads play video: their video controller, over Binder. */
public interface b0 {
    AdAdapter getVideoController();
}
