package app.ads.internal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

    default View getAssetView(String name) {
        WeakReference<View> view = getAllViews().get(name);
        return view == null ? null : view.get();
    }

    default View getContainerView() {
        return getRootView();
    }

    /** The frame of the ad's view that the SDK's overlays go in: its root, when that is a frame. */
    default FrameLayout getOverlayFrame() {
        View root = getRootView();
        return root instanceof FrameLayout ? (FrameLayout) root : null;
    }

    default String getBindingKey() {
        return AssetNames.adChoices;
    }

    default void bindView(String name, View view, boolean clickable) {
        getAllViews().put(name, new WeakReference<>(view));
        if (clickable) {
            getClickableViews().put(name, new WeakReference<>(view));
        }
    }

    /** The scale type of the ad's media image, when its media frame holds one. */
    default ObjectWrapper getScaleTypeWrapper() {
        FrameLayout media = getMediaView();
        if (media != null) {
            for (int i = 0; i < media.getChildCount(); i++) {
                if (media.getChildAt(i) instanceof ImageView) {
                    return ObjectWrapper.wrap(((ImageView) media.getChildAt(i)).getScaleType());
                }
            }
        }
        return null;
    }
}
