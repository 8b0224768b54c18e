/*
 * Ties one view to a pending click and reports clicks on it as events. setListener keeps one
 * MapEventHandler registered on the emitter and replaces the previous one. When the held view is
 * clicked while a URL and a start timestamp are both set, onClick dispatches an event with the URL
 * and the time elapsed since that timestamp. reset then detaches the view and clears both values.
 * notifyClick also resets, but tells the listener instead of dispatching.
 */
package app.ads.internal;

import android.os.RemoteException;
import android.view.View;

import app.availability.util.Clock;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

public final class ClickTracker implements View.OnClickListener {

    public final EventEmitter eventSink;
    public final Clock clock;
    public ClickListener listener;


    public String clickUrl;
    public Long clickTimestamp;


    /**
     * Held weakly, so the tracker alone does not keep the view from being collected.
     */
    public WeakReference<View> clickView;


    /**
     * The handler currently on eventSink, kept so setListener can unregister it before adding a
     * new one.
     */
    public Callback<Object> pendingListener;

    public ClickTracker(EventEmitter eventSink, Clock clock) {
        this.eventSink = eventSink;
        this.clock = clock;
    }

    public final void setListener(ClickListener listener) {
        this.listener = listener;

        // Replace any handler registered for a previous listener.
        if (this.pendingListener != null) {
            this.eventSink.removeListener(NPStringFog.decode(""), this.pendingListener);
        }
        this.pendingListener = new MapEventHandler(this, listener);
        this.eventSink.addListener(NPStringFog.decode(""), this.pendingListener);
    }

    public final ClickListener getListener() {
        return this.listener;
    }

    public final void notifyClick() {
        // Acts only while a click is pending, and reset runs before onReset, so the listener
        // already sees cleared state.
        if (this.listener != null && this.clickTimestamp != null) {
            reset();
            try {
                this.listener.onReset();
            } catch (RemoteException e) {
                LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
            }
        }
    }

    public final void reset() {
        this.clickUrl = null;
        this.clickTimestamp = null;
        // If the view was already collected, clickView keeps its empty reference instead of being
        // set to null.
        if (this.clickView != null) {
            View bindingView = (View) this.clickView.get();
            if (bindingView != null) {
                bindingView.setClickable(false);
                bindingView.setOnClickListener(null);
                this.clickView = null;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Clicks on any other view, or after the weak reference has emptied, are ignored and leave
        // the state as it is.
        if (this.clickView != null && this.clickView.get() == view) {
            if (!(this.clickUrl == null || this.clickTimestamp == null)) {
                Map<String, Object> eventData = new HashMap<>();
                eventData.put(NPStringFog.decode(""), this.clickUrl);
                // Elapsed time in the clock's units, as decimal text: a timestamp of 1000 and a
                // now of 1750 give "750".
                eventData.put(NPStringFog.decode(""), String.valueOf(clock.now() - this.clickTimestamp.longValue()));
                eventData.put(NPStringFog.decode(""), "");
                this.eventSink.dispatchEvent(NPStringFog.decode(""), eventData);
            }
            reset();
        }
    }
}
