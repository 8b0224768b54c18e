package app.ads.internal;

/** Reports a shown ad: its identifier is fetched before it shows, its result (code and text) once it has one. */
public interface ReportListener {
    void fetchIdentifier();

    void reportEvent(ResultInfo result, String first, String second);
}
