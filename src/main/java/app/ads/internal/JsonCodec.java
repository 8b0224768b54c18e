package app.ads.internal;

/** Turns a value into the text of a request and the text of a response back into a value. */
public interface JsonCodec<T> {
    String encode(T value) throws Exception;

    T decode(String text) throws Exception;
}
