package app.ads.internal;

/**
 * A source of one part of an ad request's signals, gathered in the background. Callers call {@link #produce};
 * implementers override one of its names, which hand on down the chain.
 */
public interface AsyncSignalSource<T> {
    default ConvertedResponse<T> produce() {
        return collectSignals();
    }

    default ConvertedResponse<T> collectSignals() {
        return fetch();
    }

    default ConvertedResponse<T> fetch() {
        return supply();
    }

    default ConvertedResponse<T> supply() {
        return buildSignals();
    }

    default ConvertedResponse<T> buildSignals() {
        return getSignals();
    }

    default ConvertedResponse<T> getSignals() {
        return getSignal();
    }

    default ConvertedResponse<T> getSignal() {
        return getViewHierarchy();
    }

    default ConvertedResponse<T> getViewHierarchy() {
        return toFuture();
    }

    /** The end of the chain: a source that overrides none of the names has no signals to give. */
    default ConvertedResponse<T> toFuture() {
        return ResponseFactory.failed(new UnsupportedOperationException(getClass().getName()));
    }
}
