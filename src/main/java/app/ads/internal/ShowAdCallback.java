package app.ads.internal;

/** Binder interface of the callback of a bidding adapter's signal collection. */
public interface ShowAdCallback extends RemoteHandlerInterface {
}
