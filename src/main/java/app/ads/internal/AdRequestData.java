package app.ads.internal;

/** The request data that an app sets on a view ad manager. */
public final class AdRequestData {
    public final android.os.Bundle values;

    public AdRequestData(android.os.Bundle values) {
        this.values = values;
    }
}
