package app.ads.internal;

/** A mediated view ad's load listener, which hands the adapter's calls on to the ad's own listener once it is made. */
public interface ViewAdListener {
    void setAdapterListener(Object listener);
}
