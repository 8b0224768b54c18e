/*
 * Connects a native ad's root view and its named subviews to a NativeAdListener that receives
 * their clicks, touches and layout or scroll changes. The constructor installs this object as
 * touch and click listener on the root and on the given subviews, and records the subviews as weak
 * references in three maps: clickable, hidden, and all views. attachAd replaces the listener,
 * detaching any previous one, and the event callbacks forward to it only while one is set;
 * detachAd clears it. Most methods synchronize on this instance because the maps and listener are
 * shared between them.
 */
package app.ads.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import obfuse.NPStringFog;

import org.json.JSONObject;

import ads.webview.AppUtils;
import app.wrapper.ObjectWrapper;
import d.i.b.e.k.a.qq;

public final class NativeAdViewHelper extends AdViewHolderStub implements
    ViewRegistry, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
	
	/**
	 * Views are held through weak references so this helper does not keep them alive; a lookup can
	 * yield null once a view has been collected.
	 */
	public final Map<String, WeakReference<View>> clickableViews = new HashMap<>();
	public final Map<String, WeakReference<View>> hiddenViews = new HashMap<>();
	/**
	 * Union of the clickable and hidden maps plus anything added by registerView.
	 */
	public final Map<String, WeakReference<View>> allViews = new HashMap<>();
	public final WeakReference<View> rootView;
	public TouchHandler touchHandler;
	
	public NativeAdListener listener;

    public NativeAdViewHelper(
        View view,
        HashMap<String, View> clickableViews,
        HashMap<String, View> hiddenViews
    ) {
        view.setOnTouchListener(this);
        view.setOnClickListener(this);
        
        AppUtils.get();
        qq.b(view, this);
        
        AppUtils.get();
        qq.a(view, this);

        rootView = new WeakReference<View>(view);

        Iterator<Map.Entry<String, View>> iterator = clickableViews.entrySet().iterator();
        while (iterator.hasNext()) {
        	Map.Entry<String, View> entry = iterator.next();
            String key = entry.getKey();
            View value = entry.getValue();
            // Null views are skipped and never stored.
            if (value != null) {
                this.clickableViews.put(key, new WeakReference<View>(value));
                // Two reserved keys are stored as clickable but get no listeners and are not made
                // clickable.
                if (!NPStringFog.decode("").equals(key) 
                		&& !NPStringFog.decode("").equals(key)) {
                	value.setOnTouchListener(this);
                	value.setClickable(true);
                	value.setOnClickListener(this);
                }
            }
        }
        // Copied after the loop so allViews shares the same weak references as clickableViews.
        this.allViews.putAll(this.clickableViews);

        Iterator<Map.Entry<String, View>> iterator1 = hiddenViews.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, View> entry1 = iterator1.next();
            View value1 = entry1.getValue();
            if (value1 != null) {
            	this.hiddenViews.put(entry1.getKey(), new WeakReference<View>(value1));
            	// Hidden views still deliver touch events to this helper while their own click
            	// handling is switched off.
            	value1.setOnTouchListener(this);
            	value1.setClickable(false);
            }
        }
        // Put after the clickable entries, so a key present in both maps ends up pointing at the
        // hidden view.
        this.allViews.putAll(this.hiddenViews);

        Context context = view.getContext();
        touchHandler = new TouchHandler(context, view);
    }
    
    @Override
    public final synchronized String getTag() {
        return NPStringFog.decode("");
    }
    
    @Override
    public final synchronized void registerView(String str, View view, boolean flag) {
        // Every registered view goes into allViews; the two reserved keys stop there and are not
        // made clickable.
        allViews.put(str, new WeakReference<View>(view));
        
        if ((NPStringFog.decode("").equals(str)) || (NPStringFog.decode("").equals(str))) {
            return;
        }
        
        clickableViews.put(str, new WeakReference<View>(view));
        view.setClickable(true);
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
    }
    
    @Override
    public final synchronized View findView(String s)
    {
    	// Returns null both for an unknown key and for a view that has been collected.
    	WeakReference<View> weakref = (WeakReference<View>)allViews.get(s);
    	if(weakref != null)
    		return (View)weakref.get();
    	else
    		return null;
    }
    
    @Override
    public final synchronized void attachAd(ObjectWrapper objectWrapper)
    {
        Object obj = ObjectWrapper.unwrap(objectWrapper); 
        boolean flag;
        NativeAdListener nativeAdEventListener;
        // Anything that is not a NativeAdListener only logs a warning and leaves the current
        // listener in place.
        if(obj instanceof NativeAdListener) {
        	
        	nativeAdEventListener = listener;
        	// The previous listener is detached before canAttach is checked on the new one, and
        	// the field is replaced only when canAttach returns true.
        	if(nativeAdEventListener != null) 
        		nativeAdEventListener.detachView(this);
        	
        	flag = (boolean) ((nativeAdEventListener = (NativeAdListener)obj).canAttach()); 
        	if(flag)
        	{
	        	listener = nativeAdEventListener;
	        	listener.attachView(this);
	        	
	        	nativeAdEventListener = listener;
	        	// The root may be null here if it has been collected.
	        	View view = getRootView();
	        	nativeAdEventListener.setRootView(view);
        	}
        	else
        	{
        		LogUtil.logError(NPStringFog.decode(""));
        	}
        }
        else
        {
        	LogUtil.logWarn(NPStringFog.decode(""));
        }
    }
    
    @Override
    public final synchronized void updateAdView(ObjectWrapper objectwrapper) {
        
    	// Updates are ignored while no listener is attached; a non-View object only logs a
    	// warning.
    	if(listener != null) {
            Object obj = ObjectWrapper.unwrap(objectwrapper);
            if(!(obj instanceof View)) {
               LogUtil.logWarn(NPStringFog.decode(""));
               return;
            }
            
            listener.onAdViewUpdated((View) obj);
        }
    }
    
    @Override
    public final FrameLayout getMediaView() {
        return null;
    }

    @Override
    public final View getRootView() {
        return (View)rootView.get();
    }
    
	@Override
	public final synchronized Map<String, WeakReference<View>> getClickableViews() {
		// Returns the live map rather than a copy, so callers see later registrations.
		return clickableViews;
	}

	@Override
	public final synchronized JSONObject getAdJson() {
		return null;
	}

	@Override
	public final synchronized ObjectWrapper getAdInfo() {
		return null;
	}

	@Override
	public final synchronized void onClick(View paramView) {
		if(listener != null) {
			NativeAdListener nativeadlistener = listener;
			View view = getRootView();
			Map<String, WeakReference<View>> allviews = getAllViews();
			Map<String, WeakReference<View>> clikcableviews = getClickableViews();
			// The listener receives the clicked view, the root, both maps and the flag true.
			nativeadlistener.onClick(paramView, view, allviews, clikcableviews, true);
		}
	}
	
    @Override
    public final synchronized void onGlobalLayout() {
        if(listener != null) {
           NativeAdListener nativeadlistener = listener;
           View view = getRootView();
           Map allviews = getAllViews();
           Map clikcableviews = getClickableViews();
           View view1 = getRootView();
           // Layout and scroll changes both report the root together with its visibility as
           // computed by NativeAdListener.isViewVisible.
           nativeadlistener.onViewChanged(view, allviews, clikcableviews, NativeAdListener.isViewVisible(view1));
           return;
        }
    }
    
    @Override
    public final synchronized void onScrollChanged() {
        if(listener != null) {
            NativeAdListener nativeadlistener = listener;
            View view = getRootView();
            Map allviews = getAllViews();
            Map clickableviews = getClickableViews();
            View view1 = getRootView();
            nativeadlistener.onViewChanged(view, allviews, clickableviews, NativeAdListener.isViewVisible(view1));
            return;
        }
    }
    
    @Override
    public final synchronized boolean onTouch(View paramView, MotionEvent event) {
        if(listener != null) {
           NativeAdListener nativeadlistener = listener;
           View view = getRootView();
           nativeadlistener.onTouch(paramView, event, view);
        }
        // Returning false leaves the touch event unconsumed, so the view's normal click handling
        // still runs.
        return false;
    }
 
    @Override
    public final TouchHandler getTouchHandler() {
        // Not synchronized; the handler is created once in the constructor from the root view's
        // context.
        return touchHandler;
    }
    
    @Override
    public final synchronized Map<String, WeakReference<View>> getAllViews() {
        return allViews;
    }

    @Override
    public final synchronized Map<String, WeakReference<View>> getHiddenViews() {
        return hiddenViews;
    }

	@Override
	public final synchronized void detachAd() {
        if(listener != null) {
            listener.detachView(this);
            listener = null;
            return;
        }
    }
}
