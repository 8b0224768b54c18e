/*
 * Wraps a given view in a FrameLayout that sizes itself from the first creative and overlays
 * optional top and bottom text bars read from settings.viewExtras. The factory a() registers the
 * layout through qq as its own listener. On every global layout or scroll, it then moves the
 * wrapped view up by the layout's own window Y position. The conversion from dp to pixels goes
 * through c(), which b() uses for text bar heights and padding.
 */
package d.i.b.e.k.a;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obfuse.NPStringFog;

import org.json.JSONObject;

import app.ads.internal.AdSettings;
import app.ads.internal.AdsClientFactory;
import app.ads.internal.Creative;
import app.ads.internal.DeviceUtils;

public final class t40 extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    public View c;
    public final Context a;

    public static t40 a(Context context, View view, AdSettings settings) {
        Resources resources;
        DisplayMetrics displayMetrics;
        t40 layout = new t40(context);
        // With no creatives, or no resources or metrics, no layout params are set. Otherwise a
        // creative of 320x50 at density 2.0 gives 640x100 pixels, truncated to int.
        if (!settings.creatives.isEmpty() && (resources = layout.a.getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null) {
            Creative size = settings.creatives.get(0);
            float density = displayMetrics.density;
            layout.setLayoutParams(new FrameLayout.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        }
        // c is set before the listeners are registered, because both callbacks dereference it.
        layout.c = view;
        layout.addView(view);
        d.i.b.e.a.z.u.A();
        qq.b(layout, layout);
        d.i.b.e.a.z.u.A();
        qq.a(layout, layout);
        JSONObject json = settings.viewExtras;
        RelativeLayout relativeLayout = new RelativeLayout(layout.a);
        JSONObject top = json.optJSONObject(NPStringFog.decode(""));
        if (top != null) {
            // Rules 10 and 12 are RelativeLayout.ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM, which
            // place each bar at one edge.
            layout.b(top, relativeLayout, 10);
        }
        JSONObject bottom = json.optJSONObject(NPStringFog.decode(""));
        if (bottom != null) {
            layout.b(bottom, relativeLayout, 12);
        }
        // The overlay is added after the wrapped view, so FrameLayout draws it on top.
        layout.addView(relativeLayout);
        return layout;
    }

    public final void b(JSONObject json, RelativeLayout relativeLayout, int rule) {
        TextView textView = new TextView(this.a);
        // White text on a black background, centred (gravity 17). Missing keys default to no text,
        // size 11, padding 0 and height 15 dp, with the width matching the parent (-1).
        textView.setTextColor(-1);
        textView.setBackgroundColor(-16777216);
        textView.setGravity(17);
        textView.setText(json.optString(NPStringFog.decode(""), ""));
        textView.setTextSize((float) json.optDouble(NPStringFog.decode(""), 11.0d));
        int padding = c(json.optDouble(NPStringFog.decode(""), 0.0d));
        textView.setPadding(0, padding, 0, padding);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, c(json.optDouble(NPStringFog.decode(""), 15.0d)));
        layoutParams.addRule(rule);
        relativeLayout.addView(textView, layoutParams);
    }

    public final int c(double value) {
        AdsClientFactory.initialize();
        // The value is truncated before conversion, so 2.7 is treated as 2 dp.
        return DeviceUtils.dipToPixels(this.a, (int) value);
    }

    @Override
    public final void onGlobalLayout() {
        int[] location = new int[2];
        // If the layout sits at window Y 300, c is set to Y -300, which keeps it aligned with the
        // window top. onScrollChanged does the same.
        getLocationInWindow(location);
        this.c.setY(-location[1]);
    }

    @Override
    public final void onScrollChanged() {
        int[] location = new int[2];
        getLocationInWindow(location);
        this.c.setY(-location[1]);
    }

    public t40(Context context) {
        super(context);
        this.a = context;
    }
}
