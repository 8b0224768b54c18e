package d.i.b.e.a.z.a;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/** An ad view's close button (obfuscated name): a button of the configured size and padding that tells its listener. */
public final class u extends FrameLayout {
    public u(Context context, t config, b_2 listener) {
        super(context);
        Button close = new Button(context);
        close.setText("\u00d7");
        close.setContentDescription("Close ad");
        close.setOnClickListener(view -> listener.zza());
        int size = dp(context, config.d);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        setPadding(dp(context, config.a), dp(context, config.c), dp(context, config.b), 0);
        addView(close, params);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
