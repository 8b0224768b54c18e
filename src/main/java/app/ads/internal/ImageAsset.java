package app.ads.internal;

/** An image of a native ad: its address and size. */
public final class ImageAsset {
    public final String url;
    public final int width;
    public final int height;

    public ImageAsset(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
