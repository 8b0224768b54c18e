package app.ads.internal;

import android.view.View;

import java.util.concurrent.Executor;

/** A mediated view ad: the holder of its view, its event listeners, the listener its adapter calls, and the ad. */
public interface ViewAdComponent {
    ViewHolder viewHolder();

    Listeners eventListeners();

    Object adapterListener();

    Object getAd();

    /** Holds the ad's view. */
    interface ViewHolder {
        void setView(View view);
    }

    /** The listeners of the ad's events, each on its executor. */
    interface Listeners {
        void register(Object listener, Executor executor);
    }
}
