package app.ads.internal;

/**
 * The user's consent as the SDK last heard it: whether consent was given (primary) and whether it was asked at all
 * (secondary). A request's consent signal carries both.
 */
public final class ConsentState implements ConsentSink {
    private volatile boolean given;
    private volatile boolean asked;

    @Override
    public void setConsentGiven(boolean given) {
        this.given = given;
        this.asked = true;
    }

    public boolean primaryFlag() {
        return given;
    }

    public boolean secondaryFlag() {
        return asked;
    }
}
