package app.ads.internal;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.wrapper.ObjectWrapper;

/**
 * A native ad, parsed: its assets and the response it came from. It is the SDK's native ad as the app's
 * {@link NativeAdWrapper} reads it ({@link NativeAdDelegate}): its texts and rating are the response's fields (the
 * project's own names: headline, body, call_to_action, advertiser, price, store, star_rating), its images are the
 * parsed ones, its icon the parsed one or the response's {@code icon} (url, width, height).
 */
public final class ParsedAd extends ProtoBase implements NativeAdDelegate {
    public final JSONObject response;
    public final List<ImageAsset> images;
    public final ImageAsset mainImage;
    public final ImageAsset icon;
    public final AdFormatInfo attribution;
    public final AdView video;
    public final AdView webView;
    public final List<ResponseItem> items;

    public ParsedAd(JSONObject response, List<ImageAsset> images, ImageAsset mainImage, ImageAsset icon,
            AdFormatInfo attribution, AdView video, AdView webView, List<ResponseItem> items) {
        super("");
        this.response = response;
        this.images = images;
        this.mainImage = mainImage;
        this.icon = icon;
        this.attribution = attribution;
        this.video = video;
        this.webView = webView;
        this.items = items;
    }

    @Override
    public String getHeadline() {
        return response.optString("headline", null);
    }

    @Override
    public List<?> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    @Override
    public String getBody() {
        return response.optString("body", null);
    }

    @Override
    public AdOverlayListener getIcon() {
        JSONObject json = response.optJSONObject("icon");
        return icon != null || json == null ? icon
                : new ImageAsset(json.optString("url"), json.optInt("width"), json.optInt("height"));
    }

    @Override
    public String getCallToAction() {
        return response.optString("call_to_action", null);
    }

    @Override
    public String getAdvertiser() {
        return response.optString("advertiser", null);
    }

    @Override
    public double getStarRating() {
        return response.optDouble("star_rating", -1.0d);
    }

    @Override
    public String getStore() {
        return response.optString("store", null);
    }

    @Override
    public String getPrice() {
        return response.optString("price", null);
    }

    /** The SDK's own native ads here play no video. */
    @Override
    public AdAdapter getVideoDelegate() {
        return null;
    }

    /** The SDK's own native ad has no network object under it. */
    @Override
    public ObjectWrapper getWrappedObject() {
        return null;
    }

    @Override
    public List<?> getCustomItems() {
        return new ArrayList<>();
    }

    @Override
    public AdInfoSource getMediaContent() {
        return null;
    }
}
