package app.ads.internal;

/** An ad's web view, as the SDK drives it (its members are those of the web-view part). */
public interface AdView {
}
