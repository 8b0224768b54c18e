package app.ads.internal;

import org.json.JSONObject;

import java.util.List;

/** A native ad, parsed: its assets and the response it came from. */
public final class ParsedAd {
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
        this.response = response;
        this.images = images;
        this.mainImage = mainImage;
        this.icon = icon;
        this.attribution = attribution;
        this.video = video;
        this.webView = webView;
        this.items = items;
    }
}
