package app.ads.internal;

/** The name of {@link AdInfoSource} that its proxy implements. */
public interface AdInfoService extends AdInfoSource {
}
