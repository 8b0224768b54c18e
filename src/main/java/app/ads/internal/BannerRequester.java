package app.ads.internal;

import android.view.View;

/** A mediated banner's rendering: its ad view's future, completed when the adapter rendered it. */
public final class BannerRequester {
    private final AdRequestWrapper request;
    private final BannerRenderCallback callback;
    private final SafeFuture<View> adFuture = new SafeFuture<>();
    private final SafeFuture<AdCallbackPayload> contextFuture = new SafeFuture<>();

    BannerRequester(AdRequestWrapper request, BannerRenderCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public ConvertedResponse<View> getAdFuture() {
        return adFuture;
    }

    public ConvertedResponse<AdCallbackPayload> getContextFuture() {
        return contextFuture;
    }

    public Object getResult() {
        return adFuture;
    }
}
