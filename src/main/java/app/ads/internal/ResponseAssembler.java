package app.ads.internal;

import com.google.common.util.concurrent.AsyncCallable;

import org.json.JSONObject;

import java.util.List;

/** Puts a native ad together from its parsed parts, once they are all there. */
public final class ResponseAssembler implements AsyncCallable<ParsedAd> {
    private final ConvertedResponse<List<ImageAsset>> images;
    private final ConvertedResponse<ImageAsset> icon;
    private final ConvertedResponse<ImageAsset> mainImage;
    private final ConvertedResponse<AdFormatInfo> attribution;
    private final JSONObject response;
    private final ConvertedResponse<AdView> video;
    private final ConvertedResponse webView;
    private final ConvertedResponse<List<ResponseItem>> items;

    public ResponseAssembler(AdResponseBuilder builder, ConvertedResponse prepared, ConvertedResponse<List<ImageAsset>> images,
            ConvertedResponse<ImageAsset> icon, ConvertedResponse<ImageAsset> mainImage,
            ConvertedResponse<AdFormatInfo> attribution, JSONObject response, ConvertedResponse<AdView> video,
            ConvertedResponse webView, ConvertedResponse<List<ResponseItem>> items) {
        this.images = images;
        this.icon = icon;
        this.mainImage = mainImage;
        this.attribution = attribution;
        this.response = response;
        this.video = video;
        this.webView = webView;
        this.items = items;
    }

    @Override
    public ConvertedResponse<ParsedAd> call() throws Exception {
        return ResponseFactory.immediate(new ParsedAd(response, images.get(), mainImage.get(), icon.get(),
                attribution.get(), video.get(), (AdView) webView.get(), items.get()));
    }
}
