package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A source of the click, view and query signals (the signals an ad's click URL and ad requests carry) that hears the
 * user's touches. Its implementers name each call differently: each group of names below hands on in a ring, and an
 * implementer overrides one name of each group it serves.
 */
public interface SignalProvider {
    /** The query signals of an ad request. */
    default String getSignals(Context context) {
        return getQuerySignals(context);
    }

    default String getQuerySignals(Context context) {
        return getSignals(context);
    }

    /** The signals of a click on an ad (its query, the ad's view and activity). */
    default String getClickSignals(Context context, String query, View view, Activity activity) {
        return getClickSignalsWithActivity(context, query, view, activity);
    }

    default String getClickSignalsWithActivity(Context context, String query, View view, Activity activity) {
        return getQuerySignals(context, query, view, activity);
    }

    default String getQuerySignals(Context context, String query, View view, Activity activity) {
        return getSignalsWithView(context, query, view, activity);
    }

    default String getSignalsWithView(Context context, String query, View view, Activity activity) {
        return getClickSignals(context, query, view, activity);
    }

    default String getClickSignals(Context context, String query, View view) {
        return getClickSignals(context, query, view, null);
    }

    default String getQuerySignal(Context context, String query, View view) {
        return getClickSignals(context, query, view, null);
    }

    default String getQuerySignalsWithoutActivity(Context context, String query, View view) {
        return getClickSignals(context, query, view, null);
    }

    /** The signals of an ad's view being shown. */
    default String getClickSignals(Context context, View view, Activity activity) {
        return getViewSignals(context, view, activity);
    }

    default String getViewSignals(Context context, View view, Activity activity) {
        return getClickSignals(context, view, activity);
    }

    /** A touch of the user. */
    default void onTouchEvent(MotionEvent event) {
        recordTouch(event);
    }

    default void recordTouch(MotionEvent event) {
        recordMotion(event);
    }

    default void recordMotion(MotionEvent event) {
        addMotionEvent(event);
    }

    default void addMotionEvent(MotionEvent event) {
        onTouchEvent(event);
    }

    /** A touch at a position (in dips) and time that the ad's script reports. */
    default void setTouchPosition(int x, int y, int eventTime) {
        addTouchEvent(x, y, eventTime);
    }

    default void addTouchEvent(int x, int y, int eventTime) {
        onWindowChanged(x, y, eventTime);
    }

    default void onWindowChanged(int x, int y, int eventTime) {
        setTouchPosition(x, y, eventTime);
    }

    /** The ad's view (a provider that does not keep it ignores it). */
    default void setView(View view) {
        recordView(view);
    }

    default void recordView(View view) {
    }
}
