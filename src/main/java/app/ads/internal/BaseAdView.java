package app.ads.internal;

import android.view.View;

/** A loaded ad that shows in a view. */
public abstract class BaseAdView {
    public abstract View getView();

    public abstract void destroy();
}
