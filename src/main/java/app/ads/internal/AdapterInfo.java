package app.ads.internal;

/** The adapter that loaded a mediated ad, by its class. */
public final class AdapterInfo {
    public final String adapterClass;

    private AdapterInfo(String adapterClass) {
        this.adapterClass = adapterClass;
    }

    public static AdapterInfo from(AdapterResponse response) {
        return new AdapterInfo(response.adapter.getClass().getName());
    }
}
