package lib.web.browser.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a page in a browser tab: here, the browser's view intent. */
public final class TabIntentBuilder {
    public TabIntentBuilder build() {
        return this;
    }

    public void launch(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
