package app.ads.internal;

/** The load callback that an ad manager's Binder stub reads. */
public interface ListenerProxy1 extends AdLoadListener {
}
