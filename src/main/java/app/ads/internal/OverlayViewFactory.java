/*
 * Builds a hidden ad web view meant to float in a window over an anchor view. createOverlayWebView
 * creates the AdView and wires message handlers: one forwards events through the EventEmitter, one
 * closes the overlay, and a setup handler sizes and positions the window, tracks scrolling and
 * loads a URL. The setup handler installs scrollListener on the anchor's ViewTreeObserver and the
 * close handler removes it, so the field is the state the two share. Both emitter registrations
 * hold the AdView only through a weak reference.
 */
package app.ads.internal;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

import ads.webview.helper.WindowUtils;

public final class OverlayViewFactory {

    /**
     * Holds only the most recently installed listener; each setup replaces it.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    
    public final WebViewFactory2 webViewFactory;

    public final EventEmitter eventEmitter;

    public OverlayViewFactory(WebViewFactory2 webviewFactory, EventEmitter eventEmitter) {
        this.webViewFactory = webviewFactory;
        this.eventEmitter = eventEmitter;
        this.scrollListener = null;
    }
    
    /**
     * Text that is null or not a number keeps the default; the result, taken as dips, is converted
     * to pixels, so 10 becomes 10 dips in pixels.
     */
    public static final int parseInt(Context context, String text, int defaultVal) {
        try {
            defaultVal = Integer.parseInt(text);
        } catch (NumberFormatException unused) {
            // keep the default value
        }
        AdsClientFactory.get();
        return DeviceUtils.dipToPixels(context, defaultVal);
    }

    /** The overlay's web view for a window over the ad's frame. */
    public final View createWindowOverlay(View view, WindowManager windowManager) throws OverlayCreationException {
        try {
            return createOverlayWebView(view, windowManager);
        } catch (WebViewCreationException e) {
            throw new OverlayCreationException("The overlay's web view could not be made", e);
        }
    }

    public final View createOverlayWebView(View view, WindowManager windowManager) throws WebViewCreationException {
        AdView adView = webViewFactory.create(AdSizeParcel.createFullWidthSize(), null, null);
        View worker = (View) adView;
        // Visibility 4 is View.INVISIBLE: hidden but still occupying layout space until setup
        // runs.
        worker.setVisibility(4);
        worker.setContentDescription(NPStringFog.decode(""));
        
        adView.addHandler(NPStringFog.decode(""), (MessageHandler<AdView>) (j, map) -> {
            eventEmitter.emit(NPStringFog.decode(""), map);
        });
        
        // Close hides and destroys the view, removes it from the window manager only while it has
        // a window token, and unhooks the scroll listener if the anchor's observer is still alive.
        adView.addHandler(NPStringFog.decode(""), (MessageHandler<AdView>) (j2, map2) -> {
            LogUtil.logDebug(NPStringFog.decode(""));
            j2.getView().setVisibility(View.GONE);
            if (j2.getView().getWindowToken() != null) {
                windowManager.removeView(j2.getView());
            }
            j2.destroy();

            ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
            if (scrollListener != null && viewTreeObserver2 != null && viewTreeObserver2.isAlive()) {
                    viewTreeObserver2.removeOnScrollChangedListener(scrollListener);
            }
        });
        
        adView.addHandler(NPStringFog.decode(""), new ActionHandler(null, null, null, null, null));
        
        eventEmitter.registerHandler(new WeakReference<AdView>(adView), NPStringFog.decode(""), (MessageHandler<AdView>) (j3, map3) -> {
            // The load listener is installed before the null check on map3.
            j3.getClient().setLoadListener((z) -> {
                Map<String, String> map4 = new HashMap<>();
                map4.put(NPStringFog.decode(""), "");
                map4.put(NPStringFog.decode(""), (String) map3.get(NPStringFog.decode("")));
                eventEmitter.emit(NPStringFog.decode(""), map4);
            });
            if (map3 == null) {
                return;
            }
            Context context = view.getContext();
            // Width and height fall back to configured defaults and the position to zero, all
            // converted to pixels.
            int width = parseInt(context, map3.get(NPStringFog.decode("")),
            	Config.get().getValue(ConfigFlags.defaultOverlayWidth).intValue());
            int height = parseInt(context, map3.get(NPStringFog.decode("")),
            	Config.get().getValue(ConfigFlags.defaultOverlayHeight).intValue());
            int posX = parseInt(context, map3.get(NPStringFog.decode("")), 0);
            int posY = parseInt(context, map3.get(NPStringFog.decode("")), 0);
            j3.setAdSize(AdSize.of(width, height));
            try {
                // A NullPointerException while reaching the web view settings is ignored, leaving
                // the settings as they were.
                j3.getWebView().getSettings().setUseWideViewPort(Config.get().getValue(ConfigFlags.overlayUseWideViewPort).booleanValue());
                j3.getWebView().getSettings().setLoadWithOverviewMode(Config.get().getValue(ConfigFlags.overlayLoadWithOverviewMode).booleanValue());
            } catch (NullPointerException ignored) {
            }
            WindowManager.LayoutParams j2 = WindowUtils.createLayoutParams();
            j2.x = posX;
            j2.y = posY;
            windowManager.updateViewLayout(j3.getView(), j2);
            
            String str = map3.get(NPStringFog.decode(""));
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                // For two values of str the overlay tracks the bottom edge of the anchor's visible
                // rect, otherwise its top; the offset passed on is that edge minus posY, so 500
                // and 120 give 380. Tracking starts only when the anchor is visible on screen.
                int top = NPStringFog.decode("").equals(str) || NPStringFog.decode("").equals(str) 
                        ? rect.bottom : rect.top;
                this.scrollListener = new ScrollListener(view, j3, str, j2, top - posY, windowManager);
                ViewTreeObserver viewTreeObserver4 = view.getViewTreeObserver();
                if (viewTreeObserver4 != null && viewTreeObserver4.isAlive()) {
                    viewTreeObserver4.addOnScrollChangedListener(this.scrollListener);
                }
            }
            String str2 = map3.get(NPStringFog.decode(""));
            // A URL is loaded only when one is given and non-empty.
            if (!TextUtils.isEmpty(str2)) {
                j3.loadUrl(str2);
            }
        });
        
        eventEmitter.registerHandler(new WeakReference<AdView>(adView), NPStringFog.decode(""), OverlayHandler.INSTANCE);
        return (View) adView;
    }
}
