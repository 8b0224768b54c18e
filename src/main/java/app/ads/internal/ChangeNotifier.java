package app.ads.internal;

/** Hears that a watched setting changed. */
public interface ChangeNotifier {
    void notifyChanged();
}
