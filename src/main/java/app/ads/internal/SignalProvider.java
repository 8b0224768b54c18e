package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** The source of an ad's signals: the query signals, a click's signals, the view's, and the touches they count. */
public interface SignalProvider {
    String getSignals(Context context);

    String getClickSignals(Context context, String query, View view, Activity activity);

    String getViewSignals(Context context, View view, Activity activity);

    void onTouchEvent(MotionEvent event);
}
