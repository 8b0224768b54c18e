package app.ads.internal;

import android.view.MotionEvent;

import org.json.JSONObject;

/** A listener of the touches on an ad's web view. Callers call {@link #handle}. */
public interface TouchCallback {
    void onAction();

    JSONObject toJson();

    void onTouch(MotionEvent event);

    default void handle(MotionEvent event) {
        onTouch(event);
    }
}
