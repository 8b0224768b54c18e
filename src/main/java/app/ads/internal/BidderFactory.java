package app.ads.internal;

/** Provides the writer of the package signal. */
public final class BidderFactory implements Provider<JsonBuilder> {
    @Override
    public JsonBuilder get() {
        return new JsonBuilder();
    }
}
