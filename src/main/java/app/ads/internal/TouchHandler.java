package app.ads.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows the touches on an ad's view: the signals of a click are where the last touch was on the view and how long
 * ago, as JSON.
 */
public final class TouchHandler {
    private final Context context;
    private final View view;
    private float x = -1;
    private float y = -1;
    private long time;

    public TouchHandler(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public synchronized void handle(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_UP) {
            x = event.getX();
            y = event.getY();
            time = event.getEventTime();
        }
    }

    public ConvertedResponse<String> fetchSignals() {
        JSONObject signals = new JSONObject();
        synchronized (this) {
            try {
                if (x >= 0) {
                    float density = context.getResources().getDisplayMetrics().density;
                    signals.put("x", Math.round(x / density)).put("y", Math.round(y / density))
                            .put("age", android.os.SystemClock.uptimeMillis() - time);
                }
                if (view != null) {
                    signals.put("width", view.getWidth()).put("height", view.getHeight());
                }
            } catch (JSONException e) {
                return ResponseFactory.failed(e);
            }
        }
        return ResponseFactory.immediate(signals.toString());
    }
}
