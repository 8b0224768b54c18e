package app.ads.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the assets of a native ad response: images, attribution, video, HTML and custom values. */
public final class AdResponseParser {
    public ConvertedResponse<List<ImageAsset>> parseImages(JSONObject json, String name) {
        JSONArray array = json.optJSONArray(name);
        List<ImageAsset> images = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            ImageAsset image = image(array.optJSONObject(i));
            if (image != null) {
                images.add(image);
            }
        }
        return ResponseFactory.immediate(images);
    }

    public ConvertedResponse<ImageAsset> parseImage(JSONObject json, String name) {
        return ResponseFactory.immediate(image(json.optJSONObject(name)));
    }

    public ConvertedResponse<AdFormatInfo> parseAdFormat(JSONObject json, String name) {
        JSONObject attribution = json.optJSONObject(name);
        return ResponseFactory.immediate(attribution == null ? null
                : new AdFormatInfo(attribution.optString("text"), attribution.optInt("text_color"),
                        attribution.optInt("background_color")));
    }

    /** The ad's video: a video needs the web-view part's player, which the SDK has not here. */
    public ConvertedResponse<AdView> parseVideo(JSONObject json) {
        return ResponseFactory.immediate(null);
    }

    /** The ad's HTML in a web view: that needs the web-view part's ad web view, which the SDK has not here. */
    public ConvertedResponse<AdView> createWebView(String html, Object input) {
        return ResponseFactory.failed(new AdLoadException("no ad web view for the native ad's HTML"));
    }

    public ConvertedResponse<String> resolve(JSONObject json, String name) {
        return ResponseFactory.immediate(json.optString(name, null));
    }

    private static ImageAsset image(JSONObject json) {
        return json == null ? null : new ImageAsset(json.optString("url"), json.optInt("width"), json.optInt("height"));
    }
}
