package app.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The AdChoices icon that the SDK draws from its info: the image, then the text, in one row. */
public final class IconView extends LinearLayout {
    public IconView(Context context, IconInfo info, ViewGroup.LayoutParams params) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(params);
        if (info.getImage() != null) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(info.getImage());
            addView(image);
        }
        if (info.getText() != null) {
            TextView text = new TextView(context);
            text.setText(info.getText());
            addView(text);
        }
    }
}
