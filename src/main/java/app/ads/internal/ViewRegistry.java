package app.ads.internal;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import app.wrapper.ObjectWrapper;

/** The views of a native ad's view, by asset name, as the SDK's native ad reads them. */
public interface ViewRegistry {
    String getTag();

    View getRootView();

    FrameLayout getMediaView();

    Map<String, WeakReference<View>> getAllViews();

    Map<String, WeakReference<View>> getClickableViews();

    Map<String, WeakReference<View>> getHiddenViews();

    JSONObject getAdJson();

    ObjectWrapper getAdInfo();

    TouchHandler getTouchHandler();
}
