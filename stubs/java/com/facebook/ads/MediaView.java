// Stand-in for the native-ad network's MediaView (ad services are not rebuilt): an empty view where an ad's media would show.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
