package app.ads.internal;

/** The offline click's own handling of an ad unit's click that the services app did not take. */
public interface AdLoader3 {
    void handleUnprocessed(String adUnitId);
}
