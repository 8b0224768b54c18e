package lib.mobile.platform.services.ads.internal.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

/** The view signals of a publisher's web ad: its views' places, sizes, states and visibility, in dips. */
public final class ViewSignalUtil {
    private ViewSignalUtil() {
    }

    /** Each asset view's bounds on the screen (relative to the root view's), by name. */
    public static JSONObject getViewMapJson(Context context, Map<String, WeakReference<View>> views,
                                            Map<String, WeakReference<View>> clickableViews, View root) {
        JSONObject map = new JSONObject();
        if (views == null) {
            return map;
        }
        for (Map.Entry<String, WeakReference<View>> entry : views.entrySet()) {
            View view = entry.getValue().get();
            if (view != null) {
                JSONObject bounds = bounds(context, view, root);
                put(bounds, "clickable", clickableViews != null && clickableViews.containsKey(entry.getKey()));
                put(map, entry.getKey(), bounds);
            }
        }
        return map;
    }

    public static JSONObject getViewBoundsJson(Context context, View root) {
        return root == null ? new JSONObject() : bounds(context, root, null);
    }

    public static JSONObject getViewStateJson(View root) {
        JSONObject state = new JSONObject();
        if (root != null) {
            put(state, "shown", root.isShown());
            put(state, "alpha", (double) root.getAlpha());
            put(state, "attached", root.isAttachedToWindow());
        }
        return state;
    }

    public static JSONObject getViewVisibilityJson(Context context, View root) {
        JSONObject visibility = new JSONObject();
        if (root != null) {
            Rect visible = new Rect();
            put(visibility, "visible", root.getGlobalVisibleRect(visible));
            put(visibility, "visible_width", dips(context, visible.width()));
            put(visibility, "visible_height", dips(context, visible.height()));
        }
        return visibility;
    }

    /** Where the last touch went down and where it ended, in dips. */
    public static JSONObject getClickPointJson(Object unused, Context context, Point down, Point last) {
        JSONObject click = new JSONObject();
        put(click, "down_x", dips(context, down.x));
        put(click, "down_y", dips(context, down.y));
        put(click, "x", dips(context, last.x));
        put(click, "y", dips(context, last.y));
        return click;
    }

    /** A touch's point relative to the root view (on the screen when there is none). */
    public static Point getTouchPoint(MotionEvent event, View root) {
        int[] origin = new int[2];
        if (root != null) {
            root.getLocationOnScreen(origin);
        }
        return new Point((int) event.getRawX() - origin[0], (int) event.getRawY() - origin[1]);
    }

    private static JSONObject bounds(Context context, View view, View root) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int[] origin = new int[2];
        if (root != null) {
            root.getLocationOnScreen(origin);
        }
        JSONObject bounds = new JSONObject();
        put(bounds, "x", dips(context, at[0] - origin[0]));
        put(bounds, "y", dips(context, at[1] - origin[1]));
        put(bounds, "width", dips(context, view.getWidth()));
        put(bounds, "height", dips(context, view.getHeight()));
        return bounds;
    }

    private static int dips(Context context, int pixels) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(pixels / metrics.density);
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
