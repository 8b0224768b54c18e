package app.sdk.webview.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Follows an ad web view's layout while it is attached: its activity's view tree tells the view's layout and scroll
 * listeners until the view is detached or released.
 */
public final class LifecycleHelper {
    private final View view;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener;
    private Activity activity;
    private boolean attached;
    private boolean registered;
    private boolean released;

    public LifecycleHelper(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener,
            ViewTreeObserver.OnScrollChangedListener scrollListener) {
        this.activity = activity;
        this.view = view;
        this.layoutListener = layoutListener;
        this.scrollListener = scrollListener;
    }

    /** The listeners leave the former activity's view tree and follow the view into the new one. */
    public void setActivity(Activity activity) {
        unregister();
        this.activity = activity;
        register();
    }

    public void onAttach() {
        attached = true;
        register();
    }

    public void onDetach() {
        attached = false;
        unregister();
    }

    public void onResume() {
        register();
    }

    public void release() {
        released = true;
        unregister();
    }

    private ViewTreeObserver observer() {
        if (activity != null && activity.getWindow() != null) {
            return activity.getWindow().getDecorView().getViewTreeObserver();
        }
        return view.getViewTreeObserver();
    }

    private void register() {
        if (registered || released || !attached) {
            return;
        }
        ViewTreeObserver observer = observer();
        if (observer.isAlive()) {
            if (layoutListener != null) {
                observer.addOnGlobalLayoutListener(layoutListener);
            }
            if (scrollListener != null) {
                observer.addOnScrollChangedListener(scrollListener);
            }
            registered = true;
        }
    }

    private void unregister() {
        if (!registered) {
            return;
        }
        ViewTreeObserver observer = observer();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
            if (scrollListener != null) {
                observer.removeOnScrollChangedListener(scrollListener);
            }
        }
        registered = false;
    }
}
