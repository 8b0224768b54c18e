package app.ads.internal;

/** Makes the requester of a mediated banner's rendering. */
public final class BannerPool {
    public BannerRequester create(AdRequestWrapper request, BannerRenderCallback callback) {
        return new BannerRequester(request, callback);
    }
}
