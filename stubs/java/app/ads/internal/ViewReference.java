// Stand-in for the viewability library (it has no artifact): its weak reference to a followed view.
package app.ads.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view that a viewability session follows, held weakly. */
public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
