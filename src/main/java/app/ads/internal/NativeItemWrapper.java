package app.ads.internal;

/** A native ad's custom item as the app gets it. */
public final class NativeItemWrapper {
    public final NativeItem item;

    public NativeItemWrapper(NativeItem item) {
        this.item = item;
    }
}
