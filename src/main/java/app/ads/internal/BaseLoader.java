package app.ads.internal;

/** A resource that an ad's web view owns (a media loader): the view releases it when it goes. */
public abstract class BaseLoader {
    public abstract void release();
}
