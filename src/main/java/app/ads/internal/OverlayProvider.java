package app.ads.internal;

import android.view.View;

/** Makes the overlay that goes over a native ad's view. */
public interface OverlayProvider {
    View createOverlay() throws OverlayCreationException;
}
