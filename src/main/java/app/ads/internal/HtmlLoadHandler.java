/*
 * Loads HTML contents from a parameter map into an AdView, first registering a listener that
 * reports the load result to the HtmlContentHandler together with the same map.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.Map;

import obfuse.NPStringFog;

public final class HtmlLoadHandler implements Callback {

    public final HtmlContentHandler handler;

    public HtmlLoadHandler(HtmlContentHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void handle(Object object, Map map) {
        HtmlContentHandler helper = handler;
        AdView webView = (AdView) object;
        // Registered before either load call, so the listener is in place when loading starts.
        webView.webClient().setLoadListener(loaded -> helper.onPageLoaded(map, loaded));

        String contents = (String) map.get(NPStringFog.decode(""));
        String url = (String) map.get(NPStringFog.decode(""));

        // Without a URL the data is loaded with no base; otherwise that URL becomes the base for
        // relative references and the history URL is left null.
        if (TextUtils.isEmpty(url)) {
            webView.loadData(contents, NPStringFog.decode(""), "");
        } else {
            webView.loadDataWithBaseURL(url, contents, NPStringFog.decode(""), "", null);
        }
    }
}
