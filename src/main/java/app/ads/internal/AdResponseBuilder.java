/*
 * Builds a ParsedAd from one ad JSON response by starting several independent parse steps and
 * joining them. A ResponsePreparer task runs on executor, fetcher parses images, the main image,
 * the icon, the ad format and video, and parser reads a list of items. A web view is made only
 * when the response asks for one and carries non-empty HTML. All eight pending results go into
 * ResponseFactory.combine, and a ResponseAssembler then runs on executor with each result and the
 * raw JSON to produce the final ad.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONObject;

/**
 * Factory which can create a {@link ParsedAd} from a JSON object.
 */
public final class AdResponseBuilder {
    public final AdResponseParser fetcher;
    public final TaskExecutor2 executor;
    public final ResponseListParser parser;

    public AdResponseBuilder(
            final TaskExecutor2 executor,
            final AdResponseParser fetcher,
            final ResponseListParser parser) {
        this.executor = executor;
        this.fetcher = fetcher;
        this.parser = parser;
    }

    /**
     * Starts parsing the parts of the response and combines them into a {@link ParsedAd}.
     */
    public final ConvertedResponse<ParsedAd> buildResult(
            final AdRequestEnvelope customRendering,
            final AdSettings adSettings,
            final JSONObject response) {
        // Handed to executor rather than run inline, so it can run alongside the fetcher calls
        // below.
        final ConvertedResponse uriResponse = executor.submit(
                new ResponsePreparer(this, customRendering, adSettings, response));
        final ConvertedResponse<List<ImageAsset>> imageResponse =
                fetcher.parseImages(response, NPStringFog.decode(""));
        final ConvertedResponse<ImageAsset> mainImageResponse =
                fetcher.parseImage(response, NPStringFog.decode(""));
        final ConvertedResponse<ImageAsset> iconResponse =
                fetcher.parseImage(response, NPStringFog.decode(""));
        final ConvertedResponse<AdFormatInfo> adFormatResponse =
                fetcher.parseAdFormat(response, NPStringFog.decode(""));
        final ConvertedResponse<AdView> videoResponse = fetcher.parseVideo(response);

        final ConvertedResponse webViewResponse;
        final JSONObject adJson;
        final String html;
        // Three conditions must all hold: the flag is true, the nested object exists and its
        // string is non-empty. The assignments inside the condition run only as far as evaluation
        // gets.
        if (response.optBoolean(NPStringFog.decode(""))
                && (adJson = response.optJSONObject(NPStringFog.decode(""))) != null
                && !TextUtils.isEmpty(html = adJson.optString(NPStringFog.decode("")))) {
            // The web view step goes through ExecutorHolder.defaultExecutor, not this.executor,
            // and receives the html captured above.
            webViewResponse = ResponseFactory.transform(
                    ResponseFactory.immediate(null),
                    (input) -> fetcher.createWebView(html, input),
                    ExecutorHolder.defaultExecutor);
        } else {
            // A placeholder result keeps all eight inputs to combine present even when no web view
            // is wanted.
            webViewResponse = ResponseFactory.immediate(null);
        }
        final ConvertedResponse<List<ResponseItem>> toggleButtonButtonResponse =
                parser.parseItems(response, NPStringFog.decode(""));
        // ResponseAssembler takes iconResponse before mainImageResponse, which is the reverse of
        // the combine order. Any change must follow its constructor's parameter order, not this
        // list.
        return ResponseFactory.combine(
                uriResponse,
                imageResponse,
                mainImageResponse,
                iconResponse,
                adFormatResponse,
                videoResponse,
                webViewResponse,
                toggleButtonButtonResponse
        ).callAsync(new ResponseAssembler(
                this,
                uriResponse,
                imageResponse,
                iconResponse,
                mainImageResponse,
                adFormatResponse,
                response,
                videoResponse,
                webViewResponse,
                toggleButtonButtonResponse), executor);
    }
}
