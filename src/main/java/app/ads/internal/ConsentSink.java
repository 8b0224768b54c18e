package app.ads.internal;

/** Hears the user's consent. */
public interface ConsentSink {
    void setConsentGiven(boolean given);
}
