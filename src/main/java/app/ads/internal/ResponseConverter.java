/*
 * Records an incoming request envelope in a shared result holder, then passes it to the completion
 * handler only if its tags pass the marker check.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ResponseConverter implements ResponseConverterInterface {
    public final CompletionHandler completionHandler;
    public final ResponseNode responseNode;
    public final ResultHolder2 resultHolder;

    public ResponseConverter(ResponseNode responseNode, ResultHolder2 resultHolder, CompletionHandler completionHandler) {
        this.responseNode = responseNode;
        this.resultHolder = resultHolder;
        this.completionHandler = completionHandler;
    }

    @Override
    public final ConvertedResponse apply(Object obj) {
        AdRequestEnvelope adRequestEnvelope = (AdRequestEnvelope) obj;
        // The envelope is stored before the check, so the holder sees the request even when it is
        // rejected.
        this.resultHolder.request = adRequestEnvelope;
        // Forward only if there is at least one tag and every tag contains the marker.
        boolean matched = false;
        for (ResponseItem item : adRequestEnvelope.payload.items) {
            for (String tag : item.tags) {
                if (!tag.contains(NPStringFog.decode(""))) {
                    // The first tag without the marker ends the scan and returns a response built
                    // from null.
                    return ResponseFactory.create(null);
                }
                matched = true;
            }
        }
        // For example, items whose tag lists are all empty leave matched false, while one item
        // with a single marked tag makes it true and the request is forwarded.
        if (matched) {
            return this.completionHandler.complete(ResponseFactory.create(adRequestEnvelope));
        }
        return ResponseFactory.create(null);
    }
}
