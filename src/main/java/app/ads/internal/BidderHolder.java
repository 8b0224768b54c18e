package app.ads.internal;

/** The one {@link BidderFactory}. */
public final class BidderHolder {
    private static final BidderFactory INSTANCE = new BidderFactory();

    private BidderHolder() {
    }

    public static BidderFactory getInstance() {
        return INSTANCE;
    }
}
