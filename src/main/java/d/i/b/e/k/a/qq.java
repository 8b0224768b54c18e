package d.i.b.e.k.a;

import android.view.View;
import android.view.ViewTreeObserver;

/** Registers a listener on a view's tree: {@code a} of its scrolls, {@code b} of its layouts. */
public final class qq {
    private qq() {
    }

    public static void a(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.addOnScrollChangedListener(listener);
        }
    }

    public static void b(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.addOnGlobalLayoutListener(listener);
        }
    }
}
