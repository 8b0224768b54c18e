package app.ads.internal;

/** A chain step that answers with a future (Guava's AsyncFunction). */
public interface ResponseConverterInterface<I, O> extends ResultFunction<I, ConvertedResponse<O>> {
    @Override
    ConvertedResponse<O> apply(I input) throws Exception;
}
