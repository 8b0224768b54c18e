/*
 * Holds final references to an ad measurement session's partner, WebView, content URL, custom
 * reference data and creative type. The static factories fix the creative type and pass null for
 * the app name and the script list. The deprecated factory uses NATIVE and a fixed content URL.
 * The getters return read-only views over the verification list and map, which start empty.
 */
package app.ads.internal;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public final class OmidSessionContext {

    public final OmidPartner partner;
    /**
     * Created empty. getVerificationScripts wraps it in an unmodifiable view, which reflects later
     * changes to this list rather than taking a snapshot.
     */
    public final List<VerificationScript> verificationScripts = new ArrayList<>();
    /**
     * Keyed by vendor string; getVerificationsByVendor returns a read-only view of this map, not a
     * copy.
     */
    public final Map<String, VerificationScript> verificationsByVendor = new HashMap<>();
    public final WebView webView;
    public final String customReferenceData;
    public final String contentUrl;
    public final CreativeType creativeType;

    /**
     * Sets creativeType to NATIVE. customReferenceData and contentUrl are stored as given,
     * including null.
     */
    public static OmidSessionContext createNative(final OmidPartner partner,
                                                  final WebView webView,
                                                  final String customReferenceData,
                                                  final String contentUrl) {
        return new OmidSessionContext(
                partner,
                webView,
                /* appName= */ null,
                /* scripts= */ null,
                customReferenceData,
                contentUrl,
                CreativeType.NATIVE);
    }

    /**
     * Identical to createNative except that creativeType is VIDEO.
     */
    public static OmidSessionContext createVideo(final OmidPartner partner,
                                                 final WebView webView,
                                                 final String customReferenceData,
                                                 final String contentUrl) {
        return new OmidSessionContext(
                partner,
                webView,
                /* appName= */ null,
                /* scripts= */ null,
                customReferenceData,
                contentUrl,
                CreativeType.VIDEO);
    }

    @Deprecated
    public static OmidSessionContext createDeprecated(final OmidPartner partner,
                                                      final WebView webView,
                                                      final String customReferenceData) {
        // Builds a NATIVE context with null customReferenceData and a fixed content URL.
        return new OmidSessionContext(
                partner,
                webView,
                /* appName= */ null,
                /* scripts= */ null,
                /* customReferenceData= */ null,
                NPStringFog.decode(""),
                CreativeType.NATIVE);
    }

    public OmidSessionContext(final OmidPartner partner,
                              final WebView webView,
                              final String appName,
                              final List<VerificationScript> scripts,
                              final String customReferenceData,
                              final String contentUrl,
                              final CreativeType creativeType) {
        this.partner = partner;
        this.webView = webView;
        this.creativeType = creativeType;
        this.customReferenceData = customReferenceData;
        this.contentUrl = contentUrl;
    }

    public final OmidPartner getPartner() {
        return partner;
    }

    public final List<VerificationScript> getVerificationScripts() {
        return Collections.unmodifiableList(verificationScripts);
    }

    public final Map<String, VerificationScript> getVerificationsByVendor() {
        return Collections.unmodifiableMap(verificationsByVendor);
    }

    public final WebView getWebView() {
        return webView;
    }

    public final String getCustomReferenceData() {
        return customReferenceData;
    }

    public final String getContentUrl() {
        return contentUrl;
    }

    public final CreativeType getCreativeType() {
        return creativeType;
    }
}
