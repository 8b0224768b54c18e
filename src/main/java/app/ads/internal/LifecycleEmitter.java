package app.ads.internal;

import android.content.Context;
import android.webkit.WebView;

/** Pauses, resumes and destroys an ad's web view as its manager and activity go. */
public final class LifecycleEmitter {
    private final WebView view;

    LifecycleEmitter(WebView view) {
        this.view = view;
    }

    public void pause(Context context) {
        view.onPause();
    }

    public void resume(Context context) {
        view.onResume();
    }

    public void destroy(Context context) {
        view.destroy();
    }

    public void setPauseListener(Context context) {
        pause(context);
    }

    public void setResumeListener(Context context) {
        resume(context);
    }
}
