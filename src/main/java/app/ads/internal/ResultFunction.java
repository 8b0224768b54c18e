package app.ads.internal;

/**
 * A step of a future chain: maps the input future's value, or its failure, to a value or to a future of one
 * (the chain then waits for that future).
 */
public interface ResultFunction<I, O> {
    O apply(I input) throws Exception;
}
