package app.ads.internal;

/** Where the SDK's service counts its requests' events. */
public interface StreamProvider<T> {
    void report(int event);
}
