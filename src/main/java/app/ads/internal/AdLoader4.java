package app.ads.internal;

/** {@link AdLoadStrategy} under the name that some loaders implement. */
public interface AdLoader4<AdT> extends AdLoadStrategy<AdT> {
}
