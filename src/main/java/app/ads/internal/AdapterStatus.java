package app.ads.internal;

/** The initialization status of one mediation adapter (or of the SDK itself): ready or not, how long it took, why. */
public interface AdapterStatus {
    String getName();

    boolean isReady();

    int getLatency();

    String getDescription();
}
