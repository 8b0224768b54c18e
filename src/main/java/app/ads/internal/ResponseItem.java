package app.ads.internal;

/** A named value of a native ad response (a custom asset). */
public final class ResponseItem {
    public final String name;
    public final String value;

    public ResponseItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
