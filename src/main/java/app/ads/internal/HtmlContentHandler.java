package app.ads.internal;

import java.util.Map;

/** Hears that the HTML that an ad's page asked its view to load has loaded, or could not. */
public interface HtmlContentHandler {
    void onPageLoaded(Map<String, String> params, boolean loaded);
}
