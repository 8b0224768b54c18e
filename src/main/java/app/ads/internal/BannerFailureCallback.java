package app.ads.internal;

/** A view ad's failed load: the view hears it. */
public final class BannerFailureCallback implements Runnable {
    private final BannerAdController controller;

    public BannerFailureCallback(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        BannerAdController.getEventListener(controller).onAdFailed(ErrorMapper.buildError(1, null, null));
    }
}
