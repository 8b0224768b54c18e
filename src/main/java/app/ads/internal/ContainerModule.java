package app.ads.internal;

import android.view.ViewGroup;

/** The container of a banner load's view. */
public final class ContainerModule {
    final ViewGroup container;

    public ContainerModule(ViewGroup container) {
        this.container = container;
    }
}
