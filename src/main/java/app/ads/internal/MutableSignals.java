package app.ads.internal;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

/** The state of an ad's view at one moment: its visibility, its rectangles on the screen and what covers it. */
public final class MutableSignals {
    public final int visibility;
    public final boolean limitAdTracking;
    public final Rect globalRect = new Rect();
    public final Rect localRect = new Rect();
    public final Rect visibleRect = new Rect();
    public final Rect globalVisibleRect = new Rect();
    public final Rect hitRect = new Rect();
    public final boolean hasVisibleRect;
    public final boolean hasGlobalVisibleRect;
    public final List<Rect> obstructionRects;

    public MutableSignals(View view, boolean limitAdTracking, List<Rect> obstructionRects) {
        this.visibility = view.getWindowVisibility();
        this.limitAdTracking = limitAdTracking;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        globalRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        view.getDrawingRect(localRect);
        this.hasVisibleRect = view.getLocalVisibleRect(visibleRect);
        this.hasGlobalVisibleRect = view.getGlobalVisibleRect(globalVisibleRect);
        view.getHitRect(hitRect);
        this.obstructionRects = obstructionRects;
    }
}
