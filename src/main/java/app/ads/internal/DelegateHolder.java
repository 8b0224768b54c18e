package app.ads.internal;

/** A listener that hands its calls on to a delegate, set once the ad's component is made. */
public interface DelegateHolder {
    void setDelegate(Object delegate);
}
