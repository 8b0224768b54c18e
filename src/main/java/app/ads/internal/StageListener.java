package app.ads.internal;

/** Hears the stages of a load: each starts, and is skipped, succeeds or fails. */
public interface StageListener {
    void onStart(SessionKey stage, String adUnitId);

    void onSkip(SessionKey stage, String adUnitId);

    void onSuccess(SessionKey stage, String adUnitId);

    void onFailure(SessionKey stage, String adUnitId, Throwable cause);
}
