package app.ads.api.nativead;

import java.util.List;

import app.ads.api.AdRequestBuilder;

/** A native ad as the app shows it: its texts, icon and images, rating, video controller and the network's object. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract NativeImage getIcon();

    public abstract List<NativeImage> getImages();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract AdRequestBuilder getVideoController();

    public abstract Object getUnderlyingObject();

    public abstract Double getStarRating();
}
