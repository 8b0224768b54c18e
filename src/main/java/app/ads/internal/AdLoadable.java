package app.ads.internal;

/** A loader of ads of type T. */
public interface AdLoadable<T> extends LoadController {
}
