package app.ads.internal;

/** The listener of a mediated banner's load: the adapter's ad listener ({@link AdCallback}). */
public interface BannerLoadListener extends AdCallback {
}
