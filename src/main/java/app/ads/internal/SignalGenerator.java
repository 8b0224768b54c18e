package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** A loaded signal program's generator of the query, click and view signals. */
public interface SignalGenerator {
    String generate(Context context, String adUnitId);

    String generateForView(Context context, String adUnitId, View view, Activity activity);

    String generateQuery(Context context, String adUnitId, String query, View view, Activity activity);

    void recordEvent(String adUnitId, MotionEvent event) throws SignalRecordException;
}
