package app.ads.internal;

/** The name of {@link ListenerInterface} that its proxy implements. */
public interface ItemWriter extends ListenerInterface {
}
