package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A loaded signal program's generator of the query, click and view signals ({@link ReflectedSignalCollector}). The
 * signal manager calls it generate, generateForView, generateQuery and recordEvent.
 */
public interface SignalGenerator {
    String getSignals(Context context, String adUnitId);

    String getViewSignals(Context context, String adUnitId, View view, Activity activity);

    String getClickSignals(Context context, String adUnitId, String query, View view, Activity activity);

    void reportTouch(String adUnitId, MotionEvent event) throws SignalCollectorException;

    default String generate(Context context, String adUnitId) {
        return getSignals(context, adUnitId);
    }

    default String generateForView(Context context, String adUnitId, View view, Activity activity) {
        return getViewSignals(context, adUnitId, view, activity);
    }

    default String generateQuery(Context context, String adUnitId, String query, View view, Activity activity) {
        return getClickSignals(context, adUnitId, query, view, activity);
    }

    default void recordEvent(String adUnitId, MotionEvent event) throws SignalRecordException {
        reportTouch(adUnitId, event);
    }
}
